package unnamed;

/**
 * Component with an empty Builder; adds no members to Component.
 */
public interface OfferBinding extends Component {
    interface Builder extends Component.Builder {
    }
}
