/*
 * Binding for a characteristics screen with a toolbar, a scroll view, a picture, an equipment
 * list, a title text and eleven included info-row bindings held in a linear container. A
 * CharacteristicsUIModel set through setViewModel supplies one Pair of strings per row plus the
 * screen title. When the view-model bit or the invalidate-all bit is set, executeBindings reads
 * those values and pushes each Pair into its row, and on every pass it then runs each row's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to all
 * eleven rows, so the child bindings stay in step with this one.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accenture.myrenault.R;
import com.pelderio.carrepo.models.characteristics.Characteristics;

import kotlin.Pair;

public final class CharacteristicsBinding2 extends CharacteristicsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1 is not passed to the base constructor, so it is kept here so that its tag can be
     * reset.
     */
    private final LinearLayout equipmentContainer;

    static {
        // 18 slots in total; the includes below belong to slot 1, the equipment container.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Registers eleven copies of the same info-row layout as includes of slot 1, placed in
        // slots 3 to 13.
        sIncludes.setIncludes(1, new String[] {"characteristics_info_row", "characteristics_info_row", "characteristics_info_row", "characteristics_info_row", "characteristics_info_row", "characteristics_info_row", "characteristics_info_row", "characteristics_info_row", "characteristics_info_row", "characteristics_info_row", "characteristics_info_row"}, new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[] {com.accenture.myrenault.R.layout.characteristics_info_row, com.accenture.myrenault.R.layout.characteristics_info_row, com.accenture.myrenault.R.layout.characteristics_info_row, com.accenture.myrenault.R.layout.characteristics_info_row, com.accenture.myrenault.R.layout.characteristics_info_row, com.accenture.myrenault.R.layout.characteristics_info_row, com.accenture.myrenault.R.layout.characteristics_info_row, com.accenture.myrenault.R.layout.characteristics_info_row, com.accenture.myrenault.R.layout.characteristics_info_row, com.accenture.myrenault.R.layout.characteristics_info_row, com.accenture.myrenault.R.layout.characteristics_info_row});
        sViewsWithIds = new SparseIntArray();
        // Slots 14 to 17 are found by id; slot 0 (the coordinator) and slot 2 (the title text) are
        // not listed here.
        sViewsWithIds.put(R.id.appBar, 14);
        sViewsWithIds.put(com.accenture.myrenault.R.id.characteristics_nested_scroll, 15);
        sViewsWithIds.put(com.accenture.myrenault.R.id.characteristics_picture, 16);
        sViewsWithIds.put(com.accenture.myrenault.R.id.characteristics_equipment_list, 17);
    }

    /**
     * Starts with every bit set so the binding counts as dirty before invalidateAll() first runs.
     */
    private long mDirtyFlags = -1;

    /**
     * Row fields do not follow slot order: one is slot 3, four to eleven are slots 4 to 11, two is
     * slot 12 and three is slot 13.
     */
    private final InfoRowBinding infoRowOne;

    private final InfoRowBinding infoRowTwo;

    private final InfoRowBinding infoRowThree;

    private final InfoRowBinding infoRowFour;

    private final InfoRowBinding infoRowFive;

    private final InfoRowBinding infoRowSix;

    private final InfoRowBinding infoRowSeven;

    private final InfoRowBinding infoRowEight;

    private final InfoRowBinding infoRowNine;

    private final InfoRowBinding infoRowTen;

    private final InfoRowBinding infoRowEleven;

    private final AppCompatTextView titleText;

    public CharacteristicsBinding2(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root, the container, the title, eleven rows and the four id-listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CharacteristicsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[17]
            , (NestedScrollView) bindings[15]
            , (ImageView) bindings[16]
            , (Toolbar) bindings[14]
            , (CoordinatorLayout) bindings[0]
            );
        this.equipmentContainer = (LinearLayout) bindings[1];
        this.equipmentContainer.setTag(null);
        // setContainedBinding makes this binding the row's containing binding, so rebind requests
        // from the row go through this one.
        this.infoRowOne = (InfoRowBinding) bindings[3];
        setContainedBinding(this.infoRowOne);
        this.infoRowTwo = (InfoRowBinding) bindings[12];
        setContainedBinding(this.infoRowTwo);
        this.infoRowThree = (InfoRowBinding) bindings[13];
        setContainedBinding(this.infoRowThree);
        this.infoRowFour = (InfoRowBinding) bindings[4];
        setContainedBinding(this.infoRowFour);
        this.infoRowFive = (InfoRowBinding) bindings[5];
        setContainedBinding(this.infoRowFive);
        this.infoRowSix = (InfoRowBinding) bindings[6];
        setContainedBinding(this.infoRowSix);
        this.infoRowSeven = (InfoRowBinding) bindings[7];
        setContainedBinding(this.infoRowSeven);
        this.infoRowEight = (InfoRowBinding) bindings[8];
        setContainedBinding(this.infoRowEight);
        this.infoRowNine = (InfoRowBinding) bindings[9];
        setContainedBinding(this.infoRowNine);
        this.infoRowTen = (InfoRowBinding) bindings[10];
        setContainedBinding(this.infoRowTen);
        this.infoRowEleven = (InfoRowBinding) bindings[11];
        setContainedBinding(this.infoRowEleven);
        // Slot 2 is the title text, which executeBindings fills from the screen title.
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        // The root coordinator in slot 0 gets the same tag reset before setRootTag.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit, and executeBindings' 0x6 mask includes it, so the
            // first pass reads the view model even if setViewModel was never called.
            mDirtyFlags = 0x4L;
        }
        // Each row is invalidated too, so the next pass redraws it even when the parent hands it
        // the same Pair again.
        infoRowOne.invalidateAll();
        infoRowFour.invalidateAll();
        infoRowFive.invalidateAll();
        infoRowSix.invalidateAll();
        infoRowSeven.invalidateAll();
        infoRowEight.invalidateAll();
        infoRowNine.invalidateAll();
        infoRowTen.invalidateAll();
        infoRowEleven.invalidateAll();
        infoRowTwo.invalidateAll();
        infoRowThree.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; the rows are checked after the lock
        // is released, in the same order as in invalidateAll, and the first pending row ends the
        // search.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoRowOne.hasPendingBindings()) {
            return true;
        }
        if (infoRowFour.hasPendingBindings()) {
            return true;
        }
        if (infoRowFive.hasPendingBindings()) {
            return true;
        }
        if (infoRowSix.hasPendingBindings()) {
            return true;
        }
        if (infoRowSeven.hasPendingBindings()) {
            return true;
        }
        if (infoRowEight.hasPendingBindings()) {
            return true;
        }
        if (infoRowNine.hasPendingBindings()) {
            return true;
        }
        if (infoRowTen.hasPendingBindings()) {
            return true;
        }
        if (infoRowEleven.hasPendingBindings()) {
            return true;
        }
        if (infoRowTwo.hasPendingBindings()) {
            return true;
        }
        if (infoRowThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts only the two variable ids handled below; any other id returns false.
        switch(variableId) {
            case 103 :
                this.characteristics = (Characteristics) variable;
                return true;
            case 111 :
                // Goes through setViewModel so that the dirty bit and the rebind request are
                // applied.
                setViewModel((CharacteristicsUIModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CharacteristicsUIModel viewModel) {
        // The model is not registered for observation and onFieldChange always returns false, so
        // later changes inside the model mark nothing dirty; only a new setViewModel call does.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 marks a new view model; together with invalidate-all (0x4) it forms the 0x6 mask
            // that executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the base and to all eleven rows, so every child shares this
        // binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        infoRowOne.setLifecycleOwner(lifecycleOwner);
        infoRowFour.setLifecycleOwner(lifecycleOwner);
        infoRowFive.setLifecycleOwner(lifecycleOwner);
        infoRowSix.setLifecycleOwner(lifecycleOwner);
        infoRowSeven.setLifecycleOwner(lifecycleOwner);
        infoRowEight.setLifecycleOwner(lifecycleOwner);
        infoRowNine.setLifecycleOwner(lifecycleOwner);
        infoRowTen.setLifecycleOwner(lifecycleOwner);
        infoRowEleven.setLifecycleOwner(lifecycleOwner);
        infoRowTwo.setLifecycleOwner(lifecycleOwner);
        infoRowThree.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observed fields exist here, so no field change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and reset under the lock, so a setViewModel arriving during this pass
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        CharacteristicsUIModel viewModel = this.viewModel;
        Pair<String, String> viewModelVin = null;
        Pair<String, String> viewModelDashboard = null;
        String viewModelScreenTitle = null;
        Pair<String, String> viewModelUpholstery = null;
        Pair<String, String> viewModelBrand = null;
        Pair<String, String> viewModelModel = null;
        Pair<String, String> viewModelGearbox = null;
        Pair<String, String> viewModelEnergy = null;
        Pair<String, String> viewModelRegistration = null;
        Pair<String, String> viewModelCommissioningDate = null;
        Pair<String, String> viewModelVersion = null;
        Pair<String, String> viewModelExterior = null;

        // Tests bit 0x2 (new view model) or 0x4 (invalidate all); for example, dirtyFlags 0x4 from
        // invalidateAll gives 0x4 & 0x6 = 0x4, so the getters run.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model every local stays null, so each row gets a null Pair and the
            // title gets null text.
            if (viewModel  != null) {
                viewModelVin = viewModel.getVin();
                viewModelDashboard = viewModel.getDashboard();
                viewModelScreenTitle = viewModel.getScreenTitle();
                viewModelUpholstery = viewModel.getUpholstery();
                viewModelBrand = viewModel.getBrand();
                viewModelModel = viewModel.getModel();
                viewModelGearbox = viewModel.getGearbox();
                viewModelEnergy = viewModel.getEnergy();
                viewModelRegistration = viewModel.getRegistration();
                viewModelCommissioningDate = viewModel.getCommissioningDate();
                viewModelVersion = viewModel.getVersion();
                viewModelExterior = viewModel.getExterior();
            }
        }

        // Same mask as above, so rows are updated only when their values were just read, or reset
        // to null.
        if ((dirtyFlags & 0x6L) != 0) {
            // Row-to-value mapping: one brand, two VIN, three registration, four model, five
            // exterior, six dashboard, seven upholstery, eight commissioning date, nine energy,
            // ten gearbox, eleven version.
            this.infoRowOne.setContent(viewModelBrand);
            this.infoRowTwo.setContent(viewModelVin);
            this.infoRowThree.setContent(viewModelRegistration);
            this.infoRowFour.setContent(viewModelModel);
            this.infoRowFive.setContent(viewModelExterior);
            this.infoRowSix.setContent(viewModelDashboard);
            this.infoRowSeven.setContent(viewModelUpholstery);
            this.infoRowEight.setContent(viewModelCommissioningDate);
            this.infoRowNine.setContent(viewModelEnergy);
            this.infoRowTen.setContent(viewModelGearbox);
            this.infoRowEleven.setContent(viewModelVersion);
            BindingAdapters.setText(this.titleText, viewModelScreenTitle);
        }
        // Runs after the parent has set each row's content, so a row binds the Pair it was just
        // given; these calls run on every pass, whether or not the parent's own flags were set.
        executeBindingsOn(infoRowOne);
        executeBindingsOn(infoRowFour);
        executeBindingsOn(infoRowFive);
        executeBindingsOn(infoRowSix);
        executeBindingsOn(infoRowSeven);
        executeBindingsOn(infoRowEight);
        executeBindingsOn(infoRowNine);
        executeBindingsOn(infoRowTen);
        executeBindingsOn(infoRowEleven);
        executeBindingsOn(infoRowTwo);
        executeBindingsOn(infoRowThree);
    }
}
