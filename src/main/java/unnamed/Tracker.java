package unnamed;

/**
 * Marker interfaces only; they add no members to the types they extend.
 */
public interface Tracker extends Component {
    interface TrackerListener extends Component.Builder {}
}
