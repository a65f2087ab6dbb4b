package unnamed;

/**
 * Component with an empty Builder; adds no members to Component.
 */
public interface DeepLinkBinding extends Component {
    interface Builder extends Component.Builder {
    }
}
