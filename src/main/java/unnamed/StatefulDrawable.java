/*
 * Keeps one state set per child drawable in a StatefulDrawableState and, on each state change,
 * selects the first child whose set matches the current state, falling back to the wildcard entry.
 * Drawables made from the same state share its arrays until mutate clones them, while the
 * container base class keeps the children, their count and the selection.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

//A Drawable that manages child Drawable objects by
// selecting a child based on the view's current state.

class StatefulDrawable extends ChildDrawableContainer {

    private StatefulDrawableState stateSet;
    private boolean mutated;

    StatefulDrawable() {
        this(null, null);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        final boolean changed = super.onStateChange(stateSet);

        // Picks the first child whose state set matches; when none does, the child registered with
        // the wildcard state is used, and if that is missing too the index passed is -1.
        final int idx = this.stateSet.indexOfState(stateSet);
        // selectDrawable sits before the || so it is never skipped; the result is true if either
        // the base class or the selection reported a change.
        return selectDrawable(idx < 0 ? this.stateSet.indexOfState(StateSet.WILD_CARD) : idx)
                || changed;
    }

    @Override
    public Drawable mutate() {
        // Mutation happens once, and only when the base class returns this drawable, cloning the
        // state sets so later edits no longer reach drawables sharing the original state.
        if (!mutated && super.mutate() == this) {
            stateSet.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    StatefulDrawableState createState() {
        return new StatefulDrawableState(stateSet, this, null);
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        super.applyTheme(theme);
        onStateChange(getState());
    }

    @Override
    void setState(ChildDrawableContainer.ContainerState state) {
        super.setState(state);
        if (state instanceof StatefulDrawableState)
            stateSet = (StatefulDrawableState) state;
    }

    StatefulDrawable(StatefulDrawableState state, Resources res) {
        // A state copy shares the original's stateSets array until mutate; selecting right after
        // ensures the first child shown matches the current state.
        setState(new StatefulDrawableState(state, this, res));
        onStateChange(getState());
    }

    StatefulDrawable(byte flag) {}

    @Override
    public boolean isStateful() {
        return true;
    }

    static class StatefulDrawableState extends ChildDrawableContainer.ContainerState {

        int[][] stateSets;

        StatefulDrawableState(StatefulDrawableState orig, StatefulDrawable owner, Resources res) {
            super(orig, owner, res);

            if (orig != null) {
                stateSets = orig.stateSets;
            } else {
                stateSets = new int[children.length][];
            }
        }

        @Override
        void mutate() {
            final int[][] originalSets = this.stateSets;
            final int[][] cloneSets = new int[originalSets.length][];
            for (int i = originalSets.length - 1; i >= 0; i--) {
                cloneSets[i] = originalSets[i] != null ? originalSets[i].clone() : null;
            }
            this.stateSets = cloneSets;
        }

        final int indexOfState(int[] stateSet) {
            final int[][] stateSets = this.stateSets;
            final int N = this.childCount;
            for (int i = 0; i < N; i++) {
                if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public Drawable newDrawable() {
            return new StatefulDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new StatefulDrawable(this, res);
        }

        @Override
        public final void growArray(int oldSize, int newSize) {
            super.growArray(oldSize, newSize);
            final int[][] newStateSets = new int[newSize][];
            // Only the first oldSize entries carry over; slots up to newSize stay null until
            // filled.
            System.arraycopy(stateSets, 0, newStateSets, 0, oldSize);
            stateSets = newStateSets;
        }
    }
}
