package unnamed;

/**
 * Contract built on {@link Component}.
 */
public interface BaseContract extends Component {
  /**
   * Listener side of the contract, built on {@link Component.Builder}.
   */
  interface BaseContractListener extends Builder {
    
  }
}
