package app.pay.rx;

import g.a.r;

/**
 * <p><b>调度策略</b></p>
 */
public final class SchedulerTransformers {

    /**
     * Returns a transformer that applies both scheduler calls to any upstream, keeping its type.
     */
    public static <T> r<T, T> ioToMain() {
        // 指定上游与下游的调度器
        return upstream -> upstream.b(g.a.i.b_2.b())
                        .a(g.a.a.b.b_2.a());
    }
}
