// Stand-in for the mobile-ads library's load executor: a new thread per task.
package r2;

import java.util.concurrent.Executor;

public class z2_2 {
    public static final Executor b = r -> new Thread(r).start();
}
