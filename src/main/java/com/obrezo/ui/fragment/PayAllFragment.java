/*
 * Shows the all-courses page for one type: onCreateView requests everything for mType, and a
 * code-200 reply with a non-null result sets an adapter with exactly four rows. Every row is an
 * AllCourseViewHolder bound to the same result and its own position, so the holder picks the
 * section from the position.
 */
package com.obrezo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.model.Response;
import com.obrezo.R;
import com.obrezo.base.BaseFragment;
import com.obrezo.controller.CallBack;
import com.obrezo.controller.Controller;
import com.obrezo.info.OnlineAllListInfo;
import com.obrezo.viewholder.AllCourseViewHolder;

/**
 * 全部课程 page, type 1 paid (FreeAllFragment: 2 free): four sections, 0 小禾频道, 1 视频, 2 音频, 3 文章.
 */
public class PayAllFragment extends BaseFragment {

    /**
     * Set only by the constructor and sent as a string, e.g. 1 becomes "1".
     */
    private int mType;
    private RecyclerView mRecyclerAll;

    @SuppressLint("ValidFragment")
    public PayAllFragment(int type) {
        mType = type;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fr_recycler;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        hideTitleBar();
        mRecyclerAll = view.findViewById(R.id.recycler_list);
        mRecyclerAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        Controller.getInstance().getOnlineAll(String.valueOf(mType), mCallBack);
        return view;
    }

    private CallBack mCallBack = new CallBack() {
        @Override
        public void getOnlineAllSuccess(Response<OnlineAllListInfo> response) {
            super.getOnlineAllSuccess(response);
            // Final so the anonymous adapter can keep it; a null result or a non-200 code sets no
            // adapter and the list stays empty.
            final OnlineAllListInfo.ResultBean result = response.body().getResult();
            if (response.body().getCode() == 200 && result != null) {
                mRecyclerAll.setAdapter(new RecyclerView.Adapter<AllCourseViewHolder>() {
                    @NonNull
                    @Override
                    public AllCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_newrecommend, parent, false);
                        // The "more" link is hidden on every row of this page.
                        item.findViewById(R.id.tv_more).setVisibility(View.GONE);
                        return new AllCourseViewHolder(item);
                    }

                    @Override
                    public void onBindViewHolder(@NonNull AllCourseViewHolder holder, int position) {
                        holder.setdata(getActivity(), result, position);
                    }

                    @Override
                    public int getItemCount() {
                        // Fixed at four, one row per section in the order listed for the class,
                        // whatever the result holds.
                        return 4;
                    }
                });
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes mCallBack from the Controller singleton when the fragment is destroyed.
        Controller.getInstance().removeCallback(mCallBack);
    }
}
