/*
 * A process-wide pool of three threads that runs download tasks. add queues work, the two count
 * methods report totals, and clear shuts the pool down and drops the shared instance. The next
 * getThreadManager call after clear then builds a new instance with a fresh pool.
 */
package com.mirezo.mall.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载任务的线程池（单例），clear 后再取得一个新的
 */
public class ThreadManager {

    private static ThreadManager manager;
    /**
     * Core and maximum size are both 3 and the queue is unbounded. At most three tasks run at once
     * and any extra ones wait, so the pool never grows past three threads.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    public static synchronized ThreadManager getThreadManager() {
        if (manager == null) {
            manager = new ThreadManager();
        }
        return manager;
    }

    public void add(Runnable runnable) {
        executor.execute(runnable);
    }

    public long getTaskCount() {
        return executor.getTaskCount();
    }

    public long getCompletedTaskCount() {
        return executor.getCompletedTaskCount();
    }

    /**
     * shutdown lets running and queued tasks finish but rejects later add calls on this instance.
     * The identity check stops an old instance from clearing a newer one that replaced it.
     */
    public void clear() {
        executor.shutdown();
        synchronized (ThreadManager.class) {
            if (manager == this) {
                manager = null;
            }
        }
    }
}
