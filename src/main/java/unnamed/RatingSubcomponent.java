package unnamed;

public interface RatingSubcomponent extends Component {

    public interface RatingSubcomponentBuilder extends Component.Builder {}
}
