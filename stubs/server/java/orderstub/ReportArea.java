package orderstub;

/**
 * Endpoints of the report and stock screens (convenience fund, daily sales, prize goods, low margin, shortage, price labels).
 */
public class ReportArea implements OrderServer.Area {
    @Override
    public void register(OrderServer server) {
    }
}
