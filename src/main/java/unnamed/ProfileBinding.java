package unnamed;

/**
 * Component with an empty Builder; declares nothing beyond Component itself.
 */
public interface ProfileBinding extends Component {
    interface Builder extends Component.Builder {
    }
}
