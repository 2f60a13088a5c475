// Stand-in for the mobile-ads library's executors: a new thread per task.
package adsutil;

import java.util.concurrent.Executor;

public class AdExecutors {
    public static final Executor background = r -> new Thread(r).start();
    public static final Executor secondary = r -> new Thread(r).start();
}
