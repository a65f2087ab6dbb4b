package unnamed;

/**
 * Component with an empty Builder; declares no members of its own.
 */
public interface SearchBinding extends Component {
    interface Builder extends Component.Builder {
    }
}
