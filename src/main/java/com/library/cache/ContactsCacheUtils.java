/*
 * Resolves an account to a QUser and binds it to a RecycleTextView, either plain or with a room
 * message. A hit in mmCache binds at once. Otherwise an AsyncTask checks dbCache and then the
 * app-supplied process off the main thread. It caches the result in mmCache and binds it only if
 * the view still points at that task.
 */
package com.library.cache;

import android.os.AsyncTask;

/**
 * 全局用户信息缓存：先查内存（MMCache），没有时在后台读本地（DBCache），都没有时由应用给出的 process
 * 向服务器取这个账号的用户。结果放进内存缓存后绑定到 RecycleTextView。
 * 列表里的 view 会被复用，所以每个 view 记住自己最新的任务，旧任务的结果不再绑定。
 */
public class ContactsCacheUtils {

    private static ContactsCacheUtils instance;

    private final MMCache mmCache = new MMCache();
    private final DBCache dbCache = new DBCache();

    /**
     * 由应用给出：账号在服务器上的用户（在后台线程里调用）
     */
    private QUserProcess process;

    private ContactsCacheUtils() {
    }

    /**
     * Created lazily, once; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized ContactsCacheUtils getInstance() {
        if (instance == null) {
            instance = new ContactsCacheUtils();
        }
        return instance;
    }

    /**
     * Must be set before any account misses both caches, since doInBackground calls it.
     */
    public void setProcess(QUserProcess process) {
        this.process = process;
    }

    /**
     * 显示昵称、头像、等级
     */
    public void loadText(String account, RecycleTextView view) {
        load(account, null, view);
    }

    /**
     * 直播间消息：昵称加消息内容
     */
    public void loadRoomText(String account, String message, RecycleTextView view) {
        load(account, message, view);
    }

    private void load(String account, String message, RecycleTextView view) {
        // A null account skips the cache lookup.
        QUser user = account == null ? null : mmCache.get(account);
        if (user != null) {
            // Clears any pending task so that a late result cannot overwrite this cached user.
            view.setTask(null);
            bind(user, message, view);
            return;
        }
        // Reset before the lookup so that a recycled view does not show the previous row's user in
        // the meantime.
        view.reset();
        if (account == null) {
            return;
        }
        EntityWorkerTask task = new EntityWorkerTask(view, message);
        // Recorded on the view before execute, so that onPostExecute can check whether it is still
        // the newest task.
        view.setTask(task);
        task.execute(account);
    }

    private static void bind(QUser user, String message, RecycleTextView view) {
        if (message == null) {
            view.load(user);
        } else {
            view.loadRoom(user, message);
        }
    }

    /**
     * 后台读取一个账号的用户信息
     */
    public class EntityWorkerTask extends AsyncTask<String, Void, QUser> {

        private final RecycleTextView view;
        private final String message;

        EntityWorkerTask(RecycleTextView view, String message) {
            this.view = view;
            this.message = message;
        }

        @Override
        protected QUser doInBackground(String... accounts) {
            QUser user = dbCache.get(accounts[0]);
            // A null from process reaches onPostExecute, which then leaves the view untouched.
            return user != null ? user : process.process(accounts[0]);
        }

        @Override
        protected void onPostExecute(QUser user) {
            if (user == null) {
                return;
            }
            // Keyed by the returned user's own account.
            mmCache.put(user.getAccount(), user);
            // The view may have been reused for another row in the meantime.
            if (view.get() == this) {
                bind(user, message, view);
            }
        }
    }
}
