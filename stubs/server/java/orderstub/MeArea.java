package orderstub;

/**
 * Endpoints of the Me tab's own screens (notices, exhibits, suggestions, service phones, evaluations, net code, hubs).
 */
public class MeArea implements OrderServer.Area {
    @Override
    public void register(OrderServer server) {
    }
}
