/*
 * Stand-in for android.arch.core:runtime, which no registry here serves: the members that Room 1.1
 * calls (getInstance, isMainThread, executeOnDiskIO), done with a plain thread pool.
 */
package android.arch.core.executor;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the library, no setDelegate here.
 */
public class ArchTaskExecutor {
    private static final ArchTaskExecutor INSTANCE = new ArchTaskExecutor();

    private final ExecutorService diskIO = Executors.newFixedThreadPool(2);

    public static ArchTaskExecutor getInstance() {
        return INSTANCE;
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }
}
