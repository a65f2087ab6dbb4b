/*
 * Holds a car's settings as a data-binding observable. Setters for the label, VIN, plate, mileage,
 * annual mileage, parking note and the electric and connected flags store the value and then
 * notify listeners by property id, so bound views refresh. The visible, enabled, selected and
 * selector setters only store their value. getSummaryItems exposes the two mileage values as
 * key/value pairs.
 */
package unnamed;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public final class CarSettingsViewModel extends BaseObservable {
    private String label;
    public String vin;
    public String plateNumber;
    private String mileage;
    private String annualMileage;
    public String parkingNote;
    public boolean electric;
    public boolean connected;
    private boolean visible;
    public CarFeatures selector;
    public boolean enabled;
    public Boolean selected;
    /**
     * Kept so that setSelector can hand it to each new CarFeatures it builds.
     */
    public final RemoteConfig repository;

    public CarSettingsViewModel(RemoteConfig repository) {
        this.repository = repository;
    }

    public final void setLabel(String str) {
        this.label = str;
        notifyPropertyChanged(PropertyIds.label);
    }

    public final void setVin(String str) {
        this.vin = str;
        notifyPropertyChanged(PropertyIds.vin);
    }

    public final void setPlateNumber(String str) {
        this.plateNumber = str;
        notifyPropertyChanged(PropertyIds.plateNumber);
    }

    public final void setMileage(String str) {
        this.mileage = str;
        notifyPropertyChanged(PropertyIds.mileage);
    }

    public final void setAnnualMileage(String str) {
        this.annualMileage = str;
        notifyPropertyChanged(PropertyIds.annualMileage);
    }

    public final void setParkingNote(String str) {
        this.parkingNote = str;
        notifyPropertyChanged(PropertyIds.parkingNote);
    }

    public final void setElectric(boolean z) {
        this.electric = z;
        notifyPropertyChanged(PropertyIds.electric);
    }

    public final void setConnected(boolean z) {
        this.connected = z;
        notifyPropertyChanged(PropertyIds.connected);
    }

    public final void setVisible(boolean z) {
        // No notifyPropertyChanged call here, so views bound to this value are not refreshed when
        // it changes.
        this.visible = z;
    }

    public final void setSelector(CarServiceAvailability carServiceAvailability) {
        // Each call replaces selector with a new CarFeatures built from the given availability and
        // the shared repository, and no listeners are notified.
        this.selector = new CarFeatures(carServiceAvailability, this.repository);
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final void setSelected(Boolean bool) {
        this.selected = bool;
    }

    /**
     * Builds a new list on every call with mileage first and annualMileage second. Either value is
     * null if its setter was never called.
     */
    public final List<KeyValue<Object>> getSummaryItems() {
        List<KeyValue<Object>> arrayList2 = new ArrayList<>();
        arrayList2.add(new KeyValue<>("mileage", this.mileage));
        arrayList2.add(new KeyValue<>("annualMileage", this.annualMileage));
        return arrayList2;
    }
}
