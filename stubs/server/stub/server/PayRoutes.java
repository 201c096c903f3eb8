// Stand-in for the game's server: payments (answer unpaid) and share reports.
//   user/card          the card pay page (Js2javaActivity, on AppConstants.payHost): the order it is opened
//                      with (orderNo, payMoney, name), kept in orders; no card is charged, so it stays unpaid.
//   s/work/TaskComplete a share reported done (ActivityApi.reportShareBack: id = the task, type = the share
//                      type code): kept in shares as "<uid> <id> <type>", then answered by TaskRoutes (the
//                      task's reward, once a task).
package stub.server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PayRoutes {

    /** The card orders opened, by order number: "unpaid" (nothing here takes a payment). */
    public static final Map<String, String> orders = new ConcurrentHashMap<>();
    /** The share reports, in order: "<uid> <task id> <type>". */
    public static final List<String> shares = new CopyOnWriteArrayList<>();

    private PayRoutes() {
    }

    static void install(StandInServer s) {
        s.route("user/card", r -> {
            orders.putIfAbsent(r.p("orderNo"), "unpaid");
            return "<html><head><title>银行卡支付</title></head><body><p>订单 " + r.p("orderNo") + "</p><p>" + r.p("name") + " ￥" + r.p("payMoney")
                    + "</p><p>" + ("unpaid".equals(orders.get(r.p("orderNo"))) ? "未支付" : "已支付") + "</p></body></html>";
        });
        // the share report is the daily tasks' (TaskRoutes, installed before): kept here with its share type
        StandInServer.Route taskComplete = s.routes.get("s/work/TaskComplete");
        s.route("s/work/TaskComplete", r -> {
            shares.add(r.uid() + " " + r.p("id") + " " + r.p("type"));
            return taskComplete.handle(r);
        });
    }
}
