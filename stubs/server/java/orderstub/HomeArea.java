package orderstub;

/**
 * Endpoints of the home tab (goods types, goods lists, search, stock adjust, label print records).
 */
public class HomeArea implements OrderServer.Area {
    @Override
    public void register(OrderServer server) {
    }
}
