/*
 * Reads civility codes and their labels from PreferencesManager, and moves selections between them
 * and a CivilitySpinner. Labels are stored under keys built as "CIVILITY_PREFIX_" plus a code, and
 * the codes themselves are stored as a set under "CIVILITIES_CODES". setSelectionListener lets a
 * data binding InverseBindingListener hear each item selection, so getSelectedCivilityCode can be
 * read back after every change.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.pelderio.myrui.widget.CivilitySpinner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CivilityUtils {
  /**
   * Return the list of civility code.
   */
  public static List<String> getCivilityCodes() {
    PreferencesManager manager = PreferencesManager.getInstance();
    Set<String> civilities;
    // A missing set falls back to an empty set, so callers get an empty list, never null.
    if (manager.getStringSet("CIVILITIES_CODES") != null) {
      civilities = manager.getStringSet("CIVILITIES_CODES");
    } else {
      civilities = new HashSet<>();
    }

    // The list order is the set's iteration order, and selectCivility uses indexes into this list
    // as spinner positions.
    return civilities.stream().collect(java.util.stream.Collectors.toList());
  }

  /**
   * Select the correct item for civility in spinner.
   */
  public static void selectCivility(CivilitySpinner spinner, String civility) {
    // Looks up the label for the given code, then finds that label's position in the code list; -1
    // leaves the spinner selection unchanged.
    int index = getCivilityCodes().indexOf(getCivilityLabel(civility));
    if (index != -1) {
      spinner.setSelection(index);
    }
  }

  /**
   * Map the civility code with its label.
   */
  public static String getCivilityLabel(String civilityCode) {
    PreferencesManager manager = PreferencesManager.getInstance();
    // A null or empty code returns "" without reading preferences.
    if (TextUtils.isEmpty(civilityCode)) {
      return "";
    }
    return manager.getString("CIVILITY_PREFIX_" + civilityCode);
  }

  /**
   * Get the civility code for the item selected in the spinner.
   */
  public static String getSelectedCivilityCode(CivilitySpinner spinner) {
    PreferencesManager manager = PreferencesManager.getInstance();
    // A null selected item becomes the key "CIVILITY_PREFIX_null" through string concatenation.
    String civilityCode = manager
        .getString("CIVILITY_PREFIX_" + spinner.getSelectedItem());
    // A null lookup and an empty lookup both collapse to "".
    return TextUtils.isEmpty(civilityCode) ? "" : civilityCode;
  }

  /**
   * Set the listener for the selected item.
   */
  public static void setSelectionListener(final CivilitySpinner spinner,
      final androidx.databinding.InverseBindingListener listener) {
    // A null listener removes any selection listener set before.
    if (listener == null) {
      spinner.setOnItemSelectedListener(null);
    } else {
      spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
          // Every selection notifies the binding of a change.
          listener.onChange();
        }

        // Clearing the selection sends no notification.
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
      });
    }
  }
}
