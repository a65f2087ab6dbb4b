package unnamed;

/**
 * Component with an empty Builder; adds no members of its own.
 */
public interface ServiceBinding extends Component {
    interface Builder extends Component.Builder {
    }
}
