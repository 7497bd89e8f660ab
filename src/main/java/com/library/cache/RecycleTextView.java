/*
 * Text view that shows a user's nickname and, when the matching views have been attached through
 * the setters, the avatar and level views as well. It keeps a weak reference to the
 * ContactsCacheUtils worker task assigned to it. load or loadRoom fill the views from a QUser, and
 * reset returns them to placeholders.
 */
package com.library.cache;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.R;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;

import java.lang.ref.WeakReference;

/**
 * 期待对其的textview
 */
public class RecycleTextView extends AppCompatTextView {

    /**
     * 执行加载数据的线程
     */
    private WeakReference<ContactsCacheUtils.EntityWorkerTask> workerTaskReference;

    /**
     * 头像
     */
    private ImageView headView;
    /**
     * 钻石等级
     */
    private TextView tvLevelDianmond;
    /**
     * 魅力等级
     */
    private TextView tvLevel;

    private QUser qUser;

    public RecycleTextView(Context context) {
        super(context);
    }

    public RecycleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTask(ContactsCacheUtils.EntityWorkerTask task) {
        this.workerTaskReference = new WeakReference<>(task);
    }

    public ContactsCacheUtils.EntityWorkerTask get() {
        // Returns null both when no task was set and when the task has been garbage collected.
        return workerTaskReference == null ? null : workerTaskReference.get();
    }

    /**
     * 绑定数据
     * item里面的:昵称、头像url、魅力等级
     * @param qUser
     */
    public void load(QUser qUser) {
        this.qUser = qUser;
        this.setText(qUser.getNickName());
        // Each attached view is optional; a null one is skipped, so the text can be bound alone.
        if (headView != null) {
            GlideUtil.loadPicture(qUser.getAvatar(), headView, R.drawable.default_avatar_ab_);
        }
        if (tvLevel != null) {
            tvLevel.setText(String.valueOf(qUser.getLevel()));
        }
    }

    /**
     * 绑定数据
     * item里面的:昵称、头像url、魅力等级、财富等级
     * @param qUser
     */
    public void loadRoom(QUser qUser,  String messageStr) {
        LogUtil.e("RecycleTextView", "loadRoom() content = " + messageStr);
        LogUtil.e("RecycleTextView", "loadRoom() qUser.getNickName() =  " + qUser.getNickName());
        this.qUser = qUser;
        // Leading spaces pad the line before "nickname:message"; tvLevel then gets getLevel and
        // tvLevelDianmond gets getWealthLevel.
        this.setText("                    " + qUser.getNickName() + ":" + messageStr);
        if (headView != null) {
            GlideUtil.loadPicture(qUser.getAvatar(), headView, R.drawable.default_avatar_ab_);
        }
        if (tvLevel != null) {
            tvLevel.setText(String.valueOf(qUser.getLevel()));
        }
        if (tvLevelDianmond != null) {
            tvLevelDianmond.setText(String.valueOf(qUser.getWealthLevel()));
        }
    }


    /**
     * 恢复到默认状态
     */
    public void reset() {
        // Clears text and images but keeps qUser, so getLoadData still returns the last bound
        // user.
        setText("");
        if (headView != null) {
            headView.setImageResource(R.drawable.default_avatar_ab_);
        }
        if (tvLevel != null) {
            tvLevel.setText("0");
        }
        if (tvLevelDianmond != null) {
            tvLevelDianmond.setText("0");
        }
    }

    /**
     * 绑定头像指定的imageview
     * @param iv
     */
    public void setAvatar(ImageView iv) {
        // Setters should run before load so the views are filled; views attached later are only
        // filled on the next load call.
        this.headView = iv;
    }

    /**
     * 绑定钻石等级的textview
     * @param tv
     */
    public void setTvLevelDianmond(TextView tv) {
        this.tvLevelDianmond = tv;
    }


    /**
     * 绑定魅力等级的textview
     * @param tv
     */
    public void setTvLevel(TextView tv) {
        this.tvLevel = tv;
    }

    /**
     * Returns the user from the latest load or loadRoom, or null before either has run.
     */
    public QUser getLoadData() {
        return qUser;
    }

}
