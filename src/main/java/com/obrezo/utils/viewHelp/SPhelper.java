/*
 * Stores and reads simple values in the private preferences file named by FILE_NAME. Every method
 * reopens that file from the given Context into the static mPreferences field, and each write
 * takes a fresh editor into mEditor, so these fields only hold whatever the last call left in
 * them. Writes choose the typed putter from the runtime class of the value. They then commit
 * through the nested compat class, which calls Editor.apply by reflection and falls back to commit
 * when that lookup or call fails.
 */
package com.obrezo.utils.viewHelp;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPhelper {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "user_info";

    /**
     * 获取保存的数据
     */
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;


    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param context context
     * @param key     key
     * @param object  object
     */
    public static void put(Context context, String key, Object object) {
        //保存手机里面的名字
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        //拿到编辑器
        mEditor = mPreferences.edit();

        // Types are tested in the order String, Integer, Boolean, Float, Long. Any other value,
        // e.g. a Double 1.5, is stored as its text "1.5", so it must be read back with a String
        // default. A null object reaches the else branch and throws NullPointerException.
        if (object instanceof String) {
            mEditor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            mEditor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            mEditor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            mEditor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            mEditor.putLong(key, (Long) object);
        } else {
            mEditor.putString(key, object.toString());
        }

        //提交数据
        SharedPreferencesCompat.apply(mEditor);
    }

    /**
     * 得到保存的数据
     *
     * @param context      context
     * @param key          key
     * @param defaultValue defaultValue
     * @return result
     */
    public static Object get(Context context, String key, Object defaultValue) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // The runtime type of the default picks the getter, so it must match the stored type: an
        // Integer default for a key written as a String makes getInt throw ClassCastException.
        if (defaultValue instanceof String) {
            return mPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mPreferences.getLong(key, (Long) defaultValue);
        }
        // A default of any other type, or null, returns null without reading a value.
        return null;
    }

    /**
     * remove
     *
     * @param context context
     * @param key     key
     */
    public static void remove(Context context, String key) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
        mEditor.remove(key);
        SharedPreferencesCompat.apply(mEditor);
    }

    /**
     * clear
     *
     * @param context context
     */
    public static void cleanAll(Context context) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
        // Removes every key in this one file. Other preference files are left alone.
        mEditor.clear();
        //会更新内存也会去更新硬盘存储
        SharedPreferencesCompat.apply(mEditor);
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param context context
     * @param key     key
     * @return flag
     */
    public static boolean contains(Context context, String key) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return mPreferences.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context context
     * @return Object
     */
    public static Map<String, ?> getAll(Context context) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return mPreferences.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first used, so the reflection lookup is not
         * repeated on every write.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         *
         * @return Method
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {

            Method method = null;

            try {
                Class clz = SharedPreferences.Editor.class;
                // On failure the method stays null, which sends every later write to commit.
                method = clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return method;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor editor
         */
        public static void apply(SharedPreferences.Editor editor) {

            try {
                // A successful reflective call returns early. A missing method or any of the
                // caught exceptions drops through to commit, which writes synchronously.
                if (null != sApplyMethod) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }
}
