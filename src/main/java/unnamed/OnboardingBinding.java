package unnamed;

/**
 * Component with an empty Builder; adds nothing beyond Component itself.
 */
public interface OnboardingBinding extends Component {
    interface Builder extends Component.Builder {
    }
}
