package com.privelio.agent.util;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * The text overloads skip null or empty parts, and the resource-id overloads skip ids equal to 0.
 * The positive button is always added.
 */
public class DialogUtil {
    /**
     * 显示提示对话框
     *
     * @param context 上下文
     * @param title   标题
     * @param message 消息
     * @return 对话框对象 注意：构造器中要用getActivity()，不能用getApplicationContext()
     */
    public static AlertDialog showMessageDialog(Context context, CharSequence title,
                                                CharSequence message, CharSequence neutralBtnText,
                                                CharSequence negativeBtnText,
                                                @NonNull CharSequence positiveBtnText,
                                                OnClickListener neutralBtnListener,
                                                OnClickListener negativeBtnListener,
                                                OnClickListener positiveBtnListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title or message is left out rather than shown blank.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // A listener is dropped together with its button when that button's text is empty.
        if (!TextUtils.isEmpty(neutralBtnText)) {
            builder.setNeutralButton(neutralBtnText, neutralBtnListener);
        }
        if (!TextUtils.isEmpty(negativeBtnText)) {
            builder.setNegativeButton(negativeBtnText, negativeBtnListener);
        }
        // Added unconditionally, so positiveBtnText must not be null.
        builder.setPositiveButton(positiveBtnText, positiveBtnListener);
        // show() creates and displays the dialog, so the returned dialog is already on screen.
        return builder.show();
    }


    /**
     * 显示提示对话框
     *
     * @param context               上下文
     * @param titleResId            标题资源id
     * @param messageResId          消息资源id
     * @param neutralBtnTextResId   中间按钮资源id
     * @param negativeBtnTextResId  左边按钮资源id
     * @param positiveBtnTextResId  右边按钮资源id
     * @param neutralBtnListener    中间按钮监听器
     * @param negativeBtnListener   左边按钮监听器
     * @param positiveBtnListener   右边按钮监听器
     * @return 对话框对象 注意：构造器中要用getActivity()，不能用getApplicationContext()
     */
    public static AlertDialog showMessageDialog(Context context, int titleResId, int messageResId,
                                                @StringRes int neutralBtnTextResId,
                                                @StringRes int negativeBtnTextResId,
                                                @StringRes int positiveBtnTextResId,
                                                OnClickListener neutralBtnListener,
                                                OnClickListener negativeBtnListener,
                                                OnClickListener positiveBtnListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // 0 means "no resource", so that part is omitted.
        if (titleResId != 0) {
            builder.setTitle(titleResId);
        }
        if (messageResId != 0) {
            builder.setMessage(messageResId);
        }
        if (neutralBtnTextResId != 0) {
            builder.setNeutralButton(neutralBtnTextResId, neutralBtnListener);
        }
        if (negativeBtnTextResId != 0) {
            builder.setNegativeButton(negativeBtnTextResId, negativeBtnListener);
        }
        // There is no 0 check here, so positiveBtnTextResId must be a real string resource.
        builder.setPositiveButton(positiveBtnTextResId, positiveBtnListener);
        return builder.show();
    }

    /**
     * 显示带左右两个按钮的提示对话框
     *
     * @param context              上下文
     * @param title                标题
     * @param message              消息
     * @param negativeBtnText      左边按钮文字
     * @param positiveBtnText      右边按钮文字
     * @param negativeBtnListener  左边按钮监听器
     * @param positiveBtnListener  右边按钮监听器
     * @return 对话框对象 注意：构造器中要用getActivity()，不能用getApplicationContext()
     */
    public static AlertDialog showMessageDialog(Context context, CharSequence title,
                                                CharSequence message, CharSequence negativeBtnText,
                                                @NonNull CharSequence positiveBtnText,
                                                OnClickListener negativeBtnListener,
                                                OnClickListener positiveBtnListener) {
        // Null neutral text makes the full overload skip the neutral button and its listener.
        return showMessageDialog(context, title, message, null, negativeBtnText, positiveBtnText,
                null, negativeBtnListener, positiveBtnListener);
    }

    /**
     * 显示带左右两个按钮的提示对话框
     *
     * @param context              上下文
     * @param titleResId           标题资源id
     * @param messageResId         消息资源id
     * @param negativeBtnTextResId 左边按钮资源id
     * @param positiveBtnTextResId 右边按钮资源id
     * @param negativeBtnListener  左边按钮监听器
     * @param positiveBtnListener  右边按钮监听器
     * @return 对话框对象 注意：构造器中要用getActivity()，不能用getApplicationContext()
     */
    public static AlertDialog showMessageDialog(Context context, int titleResId, int messageResId,
                                                @StringRes int negativeBtnTextResId,
                                                @StringRes int positiveBtnTextResId,
                                                OnClickListener negativeBtnListener,
                                                OnClickListener positiveBtnListener) {
        // A neutral id of 0 makes the full overload skip the neutral button.
        return showMessageDialog(context, titleResId, messageResId, 0, negativeBtnTextResId,
                positiveBtnTextResId, null, negativeBtnListener, positiveBtnListener);
    }

    /**
     * 显示带一个按钮的提示对话框
     *
     * @param context              上下文
     * @param title                标题
     * @param message              消息
     * @param positiveBtnText      右边按钮文字
     * @param positiveBtnListener  右边按钮监听器
     * @return 对话框对象 注意：构造器中要用getActivity()，不能用getApplicationContext()
     */
    public static AlertDialog showMessageDialog(Context context, CharSequence title,
                                                CharSequence message,
                                                @NonNull CharSequence positiveBtnText,
                                                OnClickListener positiveBtnListener) {
        // Null negative text leaves only the positive button.
        return showMessageDialog(context, title, message, null, positiveBtnText, null,
                positiveBtnListener);
    }

    /**
     * 显示带一个按钮的提示对话框
     *
     * @param context              上下文
     * @param titleResId           标题资源id
     * @param messageResId         消息资源id
     * @param positiveBtnTextResId 右边按钮资源id
     * @param positiveBtnListener  右边按钮监听器
     * @return 对话框对象 注意：构造器中要用getActivity()，不能用getApplicationContext()
     */
    public static AlertDialog showMessageDialog(Context context, int titleResId, int messageResId,
                                                @StringRes int positiveBtnTextResId,
                                                OnClickListener positiveBtnListener) {
        // A negative id of 0 leaves only the positive button.
        return showMessageDialog(context, titleResId, messageResId, 0, positiveBtnTextResId, null,
                positiveBtnListener);
    }

    /**
     * 控制dialog关闭
     * 默认情况下，dialog在点击确定、取消时，都会消失。现在要通过控制dialog.setButton(BUTTON_POSITIVE,....)
     * 等按钮的点击事件逻辑，来控制对话框的消失。一般都用在我们要校验一些连接类型，只有输入正确的情况下，
     * 才允许对话框消失，否则继续显示对话框
     *
     * @param dialog       对话框
     * @param isNotBlock true:不阻塞对话框关闭
     */
    public static void blockDialogDismiss(AlertDialog dialog, boolean isNotBlock) {
        // Writes the private mShowing flag two superclasses above the runtime class. For the
        // support AlertDialog, that is android.app.Dialog. Passing false makes a dismiss from a
        // button click return without closing the dialog, and true restores normal closing. A
        // subclass of AlertDialog shifts the depth, and then the lookup fails.
        try {
            Field field = dialog.getClass().getSuperclass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, isNotBlock);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
