package unnamed;

/**
 * Injection entry point for the battery inhibitor feature.
 */
public interface BatteryInhibitorFeature extends Injector {

  interface BatteryInhibitorFeatureFactory extends Injector.Factory {
  }
}
