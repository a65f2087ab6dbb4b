/*
 * Stores and loads Characteristics records in the `characteristics` table through Room, flattening
 * each object into 41 columns and rebuilding it from a cursor. The constructor prepares four
 * reusable statements over the given RoomDatabase: an insert-or-replace and an update-by-vin that
 * bind values in the same column order, plus two delete statements. Every write runs inside its
 * own transaction. That transaction is marked successful only after the statement returns, so an
 * exception rolls it back. Reads rebuild objects the same way for a single vin, as an RxJava
 * Maybe, and for the whole table, as a Flowable that re-queries when the table changes. List and
 * item fields pass through one shared CarConverters instance in both directions, while five
 * embedded objects are each spread over a group of three columns.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import com.pelderio.carrepo.models.characteristics.AssetItem;
import com.pelderio.carrepo.models.characteristics.BrakesLiquid;
import com.pelderio.carrepo.models.characteristics.Brand;
import com.pelderio.carrepo.models.characteristics.Characteristics;
import com.pelderio.carrepo.models.characteristics.CoolingLiquid;
import com.pelderio.carrepo.models.characteristics.EquipmentsItem;
import com.pelderio.carrepo.models.characteristics.FluidRecommendations;
import com.pelderio.carrepo.models.characteristics.GenericItem;
import com.pelderio.carrepo.models.characteristics.Maintenances;
import com.pelderio.carrepo.models.characteristics.Model;
import com.pelderio.carrepo.models.characteristics.OptionsItem;
import com.pelderio.carrepo.models.characteristics.Recommendation;
import com.pelderio.carrepo.models.characteristics.Version;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapters are held as raw EntityInsertionAdapter and EntityDeletionOrUpdateAdapter types, and
 * their bind methods take an Object that is cast. This silences the unchecked warnings from those
 * raw generic calls for the whole class.
 */
@SuppressWarnings("unchecked")
public final class CharacteristicsDaoImpl implements CharacteristicsDao {
  /**
   * Package-visible and final so the anonymous adapters and query callables below can reach it.
   * Every transaction and query in this class goes through this one database.
   */
  final RoomDatabase database;
  /**
   * One converter instance is shared by both bind methods and both read paths. The string a
   * ...ToString method writes for a list or item is what the matching from... or stringTo...
   * method must parse back, so the two directions have to change together.
   */
  final CarConverters converters = new CarConverters();
  /**
   * Writes a whole Characteristics row with INSERT OR REPLACE. Its bind method fixes what goes
   * into placeholders 1 to 41.
   */
  private final EntityInsertionAdapter insertionAdapter;
  /**
   * Rewrites every column of the row whose vin matches. It binds the same 41 values as the insert,
   * plus the vin again as parameter 42.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;
  /**
   * Takes no parameters and is reused through acquire and release by deleteAllCharacteristicss.
   */
  private final SharedSQLiteStatement deleteAllAdapter;
  /**
   * Holds a single vin parameter and is reused through acquire and release by
   * deleteCharacteristicsByVIN.
   */
  private final SharedSQLiteStatement deleteByVinAdapter;

  /**
   * No SQL runs here. The four objects only supply query text and binding code, which Room uses
   * when a statement is acquired or an entity is written.
   */
  public CharacteristicsDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // This column order is the contract for bind below: placeholder N receives the value bound
        // at index N. Adding, removing or reordering a column means changing this list, the update
        // text, both bind methods and both cursor reads together. With OR REPLACE, a row that
        // collides with this one on a uniqueness constraint is deleted and replaced, and the
        // insert does not fail.
        return "INSERT OR REPLACE INTO `characteristics`(`vin`,`harmony`,`mileageUnit`,`notes`,`maintenancesHeading`,`serviceCopy`,`operations`,`vinLabel`,`commercialModel`,`colorMarketing`,`vcd`,`fluidsHeading`,`registrationDate`,`disclaimer`,`energy`,`yearsOfMaintenance`,`heading`,`fluidsDisclaimer`,`modelYear`,`equipments`,`options`,`gearbox`,`trim`,`operationsHeading`,`registrationNumber`,`assets`,`model_code`,`model_label`,`model_group`,`brand_code`,`brand_label`,`brand_group`,`brakesLiquid`,`recommendation`,`coolingLiquid`,`code`,`label`,`group`,`maintenances_label`,`maintenances_years`,`maintenances_mileage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object obj) {
        final Characteristics value = (Characteristics) obj;
        // The vin goes into the first column. The update statement also uses this column as the
        // key in its WHERE clause.
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        final String _tmp;
        // The harmony item is stored as whatever string GenericItemToString returns. A null result
        // leaves the column NULL, and the read side hands that column's value to fromGenericItem.
        _tmp = converters.GenericItemToString(value.getHarmony());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMileageUnit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMileageUnit());
        }
        final String _tmp_1;
        // notes and operations (index 7) are string lists. stringsToString joins each into a
        // single stored string, and stringToStrings splits it again on read.
        _tmp_1 = converters.stringsToString(value.getNotes());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getMaintenancesHeading() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaintenancesHeading());
        }
        if (value.getServiceCopy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServiceCopy());
        }
        final String _tmp_2;
        _tmp_2 = converters.stringsToString(value.getOperations());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getVinLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVinLabel());
        }
        final String _tmp_3;
        _tmp_3 = converters.GenericItemToString(value.getCommercialModel());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = converters.GenericItemToString(value.getColorMarketing());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        if (value.getVcd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVcd());
        }
        if (value.getFluidsHeading() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFluidsHeading());
        }
        // registrationDate is stored and read back as the plain string the object holds. No date
        // parsing or formatting happens in either direction.
        if (value.getRegistrationDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRegistrationDate());
        }
        if (value.getDisclaimer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDisclaimer());
        }
        final String _tmp_5;
        // energy, and gearbox and trim at 22 and 23, are further GenericItem fields. They are
        // converted the same way as harmony, commercialModel and colorMarketing.
        _tmp_5 = converters.GenericItemToString(value.getEnergy());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        // yearsOfMaintenance, and modelYear at 19, are bound with bindLong and no null check, so
        // these columns always hold a number after a write. Both are read back with getInt.
        stmt.bindLong(16, value.getYearsOfMaintenance());
        if (value.getHeading() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHeading());
        }
        if (value.getFluidsDisclaimer() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFluidsDisclaimer());
        }
        stmt.bindLong(19, value.getModelYear());
        final String _tmp_6;
        // equipments, options and assets (index 26) are lists of item objects, each with its own
        // converter pair. The read side uses stringToEquipmentsItem, stringToOptions and
        // stringToAssetItem for them.
        _tmp_6 = converters.equipmentsItemToString(value.getEquipments());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = converters.optionsToString(value.getOptions());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = converters.GenericItemToString(value.getGearbox());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = converters.GenericItemToString(value.getTrim());
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_9);
        }
        if (value.getOperationsHeading() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOperationsHeading());
        }
        if (value.getRegistrationNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRegistrationNumber());
        }
        final String _tmp_10;
        _tmp_10 = converters.assetItemItemToString(value.getAssets());
        if (_tmp_10 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_10);
        }
        // Model is flattened into columns 27 to 29, and a null Model sets all three to NULL. On
        // read, a Model is rebuilt whenever at least one of these columns is non-null. So
        // Model("A", null, null) comes back as itself, but a Model whose three fields are all null
        // is read back as a null Model.
        final Model _tmp_11;
        _tmp_11 = value.getModel();
        if (_tmp_11 != null) {
          if (_tmp_11.getCode() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_11.getCode());
          }
          if (_tmp_11.getLabel() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_11.getLabel());
          }
          if (_tmp_11.getGroup() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_11.getGroup());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // Brand fills the brand_ columns 30 to 32 and follows the same all-NULL rule as Model.
        final Brand _tmp_12;
        _tmp_12 = value.getBrand();
        if (_tmp_12 != null) {
          if (_tmp_12.getCode() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmp_12.getCode());
          }
          if (_tmp_12.getLabel() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_12.getLabel());
          }
          if (_tmp_12.getGroup() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmp_12.getGroup());
          }
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // FluidRecommendations has no prefix. Its three parts are converted into the brakesLiquid,
        // recommendation and coolingLiquid columns (33 to 35). If all three converter results are
        // null, the row looks the same as one with no FluidRecommendations and is read back as
        // null.
        final FluidRecommendations _tmp_13;
        _tmp_13 = value.getFluidRecommendations();
        if (_tmp_13 != null) {
          final String _tmp_14;
          _tmp_14 = converters.BrakesLiquidToString(_tmp_13.getBrakesLiquid());
          if (_tmp_14 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_14);
          }
          final String _tmp_15;
          _tmp_15 = converters.recommendationToString(_tmp_13.getRecommendation());
          if (_tmp_15 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_15);
          }
          final String _tmp_16;
          _tmp_16 = converters.coolingLiquidToString(_tmp_13.getCoolingLiquid());
          if (_tmp_16 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmp_16);
          }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // Version is written into the unprefixed code, label and group columns (36 to 38). The
        // read side maps these through the _2 cursor indices, so keep them distinct from the
        // model_ and brand_ columns when renaming anything.
        final Version _tmp_17;
        _tmp_17 = value.getVersion();
        if (_tmp_17 != null) {
          if (_tmp_17.getCode() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmp_17.getCode());
          }
          if (_tmp_17.getLabel() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmp_17.getLabel());
          }
          if (_tmp_17.getGroup() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmp_17.getGroup());
          }
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
        // Maintenances fills 39 to 41: the label directly, the years as a converted int list, and
        // the mileage as a number. Only a null Maintenances, through the else branch, makes all
        // three NULL.
        final Maintenances _tmp_18;
        _tmp_18 = value.getMaintenances();
        if (_tmp_18 != null) {
          if (_tmp_18.getLabel() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmp_18.getLabel());
          }
          final String _tmp_19;
          _tmp_19 = converters.intsToString(_tmp_18.getYears());
          if (_tmp_19 == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmp_19);
          }
          // Because mileage is always bound as a number when a Maintenances exists, for example 0,
          // the read-side all-NULL check fails even if the label and converted years are NULL.
          // That row comes back as a Maintenances with mileage 0, not null.
          stmt.bindLong(41, _tmp_18.getMileage());
        } else {
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
      }
    };
    // Binds indices 1 to 41 exactly as the insert adapter does, then adds the vin once more for
    // the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict, and the thrown exception
        // leaves the surrounding transaction unmarked, so it rolls back. SET vin and WHERE vin
        // receive the same value, so an update never changes a row's vin. An object whose vin
        // matches no row changes nothing, and a null vin never matches because `vin = NULL` is not
        // true in SQL.
        return "UPDATE OR ABORT `characteristics` SET `vin` = ?,`harmony` = ?,`mileageUnit` = ?,`notes` = ?,`maintenancesHeading` = ?,`serviceCopy` = ?,`operations` = ?,`vinLabel` = ?,`commercialModel` = ?,`colorMarketing` = ?,`vcd` = ?,`fluidsHeading` = ?,`registrationDate` = ?,`disclaimer` = ?,`energy` = ?,`yearsOfMaintenance` = ?,`heading` = ?,`fluidsDisclaimer` = ?,`modelYear` = ?,`equipments` = ?,`options` = ?,`gearbox` = ?,`trim` = ?,`operationsHeading` = ?,`registrationNumber` = ?,`assets` = ?,`model_code` = ?,`model_label` = ?,`model_group` = ?,`brand_code` = ?,`brand_label` = ?,`brand_group` = ?,`brakesLiquid` = ?,`recommendation` = ?,`coolingLiquid` = ?,`code` = ?,`label` = ?,`group` = ?,`maintenances_label` = ?,`maintenances_years` = ?,`maintenances_mileage` = ? WHERE `vin` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object obj) {
        // The cast assumes every object handed to handleMultiple is a Characteristics, just as the
        // insert bind assumes for insertAndReturnId.
        final Characteristics value = (Characteristics) obj;
        if (value.getVin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVin());
        }
        final String _tmp;
        _tmp = converters.GenericItemToString(value.getHarmony());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMileageUnit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMileageUnit());
        }
        final String _tmp_1;
        _tmp_1 = converters.stringsToString(value.getNotes());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getMaintenancesHeading() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaintenancesHeading());
        }
        if (value.getServiceCopy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServiceCopy());
        }
        final String _tmp_2;
        _tmp_2 = converters.stringsToString(value.getOperations());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getVinLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVinLabel());
        }
        final String _tmp_3;
        _tmp_3 = converters.GenericItemToString(value.getCommercialModel());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = converters.GenericItemToString(value.getColorMarketing());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        if (value.getVcd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVcd());
        }
        if (value.getFluidsHeading() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFluidsHeading());
        }
        if (value.getRegistrationDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRegistrationDate());
        }
        if (value.getDisclaimer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDisclaimer());
        }
        final String _tmp_5;
        _tmp_5 = converters.GenericItemToString(value.getEnergy());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        // The two int fields are always written, so an update never leaves an older
        // yearsOfMaintenance or modelYear in place.
        stmt.bindLong(16, value.getYearsOfMaintenance());
        if (value.getHeading() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHeading());
        }
        if (value.getFluidsDisclaimer() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFluidsDisclaimer());
        }
        stmt.bindLong(19, value.getModelYear());
        final String _tmp_6;
        _tmp_6 = converters.equipmentsItemToString(value.getEquipments());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = converters.optionsToString(value.getOptions());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = converters.GenericItemToString(value.getGearbox());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = converters.GenericItemToString(value.getTrim());
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_9);
        }
        if (value.getOperationsHeading() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOperationsHeading());
        }
        if (value.getRegistrationNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRegistrationNumber());
        }
        final String _tmp_10;
        _tmp_10 = converters.assetItemItemToString(value.getAssets());
        if (_tmp_10 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_10);
        }
        // Embedded objects are flattened as in the insert. Passing a null Model, Brand,
        // FluidRecommendations, Version or Maintenances in an update sets its three columns to
        // NULL, which clears that object from the stored row.
        final Model _tmp_11;
        _tmp_11 = value.getModel();
        if (_tmp_11 != null) {
          if (_tmp_11.getCode() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_11.getCode());
          }
          if (_tmp_11.getLabel() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_11.getLabel());
          }
          if (_tmp_11.getGroup() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_11.getGroup());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        final Brand _tmp_12;
        _tmp_12 = value.getBrand();
        if (_tmp_12 != null) {
          if (_tmp_12.getCode() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmp_12.getCode());
          }
          if (_tmp_12.getLabel() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_12.getLabel());
          }
          if (_tmp_12.getGroup() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmp_12.getGroup());
          }
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        final FluidRecommendations _tmp_13;
        _tmp_13 = value.getFluidRecommendations();
        if (_tmp_13 != null) {
          final String _tmp_14;
          _tmp_14 = converters.BrakesLiquidToString(_tmp_13.getBrakesLiquid());
          if (_tmp_14 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_14);
          }
          final String _tmp_15;
          _tmp_15 = converters.recommendationToString(_tmp_13.getRecommendation());
          if (_tmp_15 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_15);
          }
          final String _tmp_16;
          _tmp_16 = converters.coolingLiquidToString(_tmp_13.getCoolingLiquid());
          if (_tmp_16 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmp_16);
          }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        final Version _tmp_17;
        _tmp_17 = value.getVersion();
        if (_tmp_17 != null) {
          if (_tmp_17.getCode() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmp_17.getCode());
          }
          if (_tmp_17.getLabel() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmp_17.getLabel());
          }
          if (_tmp_17.getGroup() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmp_17.getGroup());
          }
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
        final Maintenances _tmp_18;
        _tmp_18 = value.getMaintenances();
        if (_tmp_18 != null) {
          if (_tmp_18.getLabel() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmp_18.getLabel());
          }
          final String _tmp_19;
          _tmp_19 = converters.intsToString(_tmp_18.getYears());
          if (_tmp_19 == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmp_19);
          }
          stmt.bindLong(41, _tmp_18.getMileage());
        } else {
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        // vin for the WHERE clause
        if (value.getVin() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getVin());
        }
      }
    };
    // Deletes every row. With no parameters, the compiled statement can be reused without
    // rebinding.
    this.deleteAllAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM characteristics";
      }
    };
    // Deletes by vin through a single placeholder, which deleteCharacteristicsByVIN binds on each
    // call.
    this.deleteByVinAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM characteristics WHERE vin = ?";
      }
    };
  }

  @Override
  public long insertCharacteristics(Characteristics characteristics) {
    long id;
    database.beginTransaction();
    try {
      id = insertionAdapter.insertAndReturnId(characteristics);
      database.setTransactionSuccessful();
      return id;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<Characteristics> character) {

    List<Long> idList;
    database.beginTransaction();
    try {
      idList = insertionAdapter.insertAndReturnIdsList(character);
      database.setTransactionSuccessful();
      return idList;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateCharacteristicss(Characteristics... characteristics) {
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(characteristics);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int deleteAllCharacteristicss() {
    final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
    database.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAllAdapter.release(_stmt);
    }
  }

  @Override
  public int deleteCharacteristicsByVIN(String vin) {
    final SupportSQLiteStatement _stmt = deleteByVinAdapter.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      if (vin == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, vin);
      }
      int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByVinAdapter.release(_stmt);
    }
  }

  @Override
  public Maybe<Characteristics> getCharacteristicsByVin(String vin) {
    // The query is taken from Room's pool and its parameter is bound now, at call time. It only
    // runs when the returned Maybe is subscribed, and each subscription runs it again against the
    // table's contents at that moment.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM characteristics WHERE vin = ?", 1);
    int _argIndex = 1;
    // As with the delete, a null vin matches no row, so the Maybe completes without a value.
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // Maybe.fromCallable treats a null return as an empty completion. A vin with no row therefore
    // gives onComplete without a value, not an error.
    return Maybe.fromCallable(new Callable<Characteristics>() {
      @Override
      public Characteristics call() throws Exception {
        // This path registers no table observer, so changes made after the query runs are not
        // pushed to the subscriber.
        final Cursor _cursor = database.query(_statement);
        try {
          // All column positions are looked up once, before any row is read. getColumnIndexOrThrow
          // throws if a named column does not exist, so a table lacking any of these 41 columns
          // fails here rather than part way through building an object.
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfHarmony = _cursor.getColumnIndexOrThrow("harmony");
          final int _cursorIndexOfMileageUnit = _cursor.getColumnIndexOrThrow("mileageUnit");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          final int _cursorIndexOfMaintenancesHeading = _cursor.getColumnIndexOrThrow("maintenancesHeading");
          final int _cursorIndexOfServiceCopy = _cursor.getColumnIndexOrThrow("serviceCopy");
          final int _cursorIndexOfOperations = _cursor.getColumnIndexOrThrow("operations");
          final int _cursorIndexOfVinLabel = _cursor.getColumnIndexOrThrow("vinLabel");
          final int _cursorIndexOfCommercialModel = _cursor.getColumnIndexOrThrow("commercialModel");
          final int _cursorIndexOfColorMarketing = _cursor.getColumnIndexOrThrow("colorMarketing");
          final int _cursorIndexOfVcd = _cursor.getColumnIndexOrThrow("vcd");
          final int _cursorIndexOfFluidsHeading = _cursor.getColumnIndexOrThrow("fluidsHeading");
          final int _cursorIndexOfRegistrationDate = _cursor.getColumnIndexOrThrow("registrationDate");
          final int _cursorIndexOfDisclaimer = _cursor.getColumnIndexOrThrow("disclaimer");
          final int _cursorIndexOfEnergy = _cursor.getColumnIndexOrThrow("energy");
          final int _cursorIndexOfYearsOfMaintenance = _cursor.getColumnIndexOrThrow("yearsOfMaintenance");
          final int _cursorIndexOfHeading = _cursor.getColumnIndexOrThrow("heading");
          final int _cursorIndexOfFluidsDisclaimer = _cursor.getColumnIndexOrThrow("fluidsDisclaimer");
          final int _cursorIndexOfModelYear = _cursor.getColumnIndexOrThrow("modelYear");
          final int _cursorIndexOfEquipments = _cursor.getColumnIndexOrThrow("equipments");
          final int _cursorIndexOfOptions = _cursor.getColumnIndexOrThrow("options");
          final int _cursorIndexOfGearbox = _cursor.getColumnIndexOrThrow("gearbox");
          final int _cursorIndexOfTrim = _cursor.getColumnIndexOrThrow("trim");
          final int _cursorIndexOfOperationsHeading = _cursor.getColumnIndexOrThrow("operationsHeading");
          final int _cursorIndexOfRegistrationNumber = _cursor.getColumnIndexOrThrow("registrationNumber");
          final int _cursorIndexOfAssets = _cursor.getColumnIndexOrThrow("assets");
          // The model, brand, Version and Maintenances groups all use the names code, label or
          // group, so their index variables are numbered. No suffix means model_, _1 means brand_,
          // _2 means the unprefixed Version columns, and _3 is maintenances_label.
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("model_code");
          final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("model_label");
          final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("model_group");
          final int _cursorIndexOfCode_1 = _cursor.getColumnIndexOrThrow("brand_code");
          final int _cursorIndexOfLabel_1 = _cursor.getColumnIndexOrThrow("brand_label");
          final int _cursorIndexOfGroup_1 = _cursor.getColumnIndexOrThrow("brand_group");
          final int _cursorIndexOfBrakesLiquid = _cursor.getColumnIndexOrThrow("brakesLiquid");
          final int _cursorIndexOfRecommendation = _cursor.getColumnIndexOrThrow("recommendation");
          final int _cursorIndexOfCoolingLiquid = _cursor.getColumnIndexOrThrow("coolingLiquid");
          final int _cursorIndexOfCode_2 = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfLabel_2 = _cursor.getColumnIndexOrThrow("label");
          final int _cursorIndexOfGroup_2 = _cursor.getColumnIndexOrThrow("group");
          final int _cursorIndexOfLabel_3 = _cursor.getColumnIndexOrThrow("maintenances_label");
          final int _cursorIndexOfYears = _cursor.getColumnIndexOrThrow("maintenances_years");
          final int _cursorIndexOfMileage = _cursor.getColumnIndexOrThrow("maintenances_mileage");
          final Characteristics _result;
          // Only the first row is used. If several rows shared this vin, the rest would be
          // ignored, and no row at all gives a null result.
          if(_cursor.moveToFirst()) {
            final String _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final GenericItem _tmpHarmony;
            final String _tmp;
            // Each stored string goes back through the converter paired with the one used at bind
            // time. Here fromGenericItem reads what GenericItemToString wrote.
            _tmp = _cursor.getString(_cursorIndexOfHarmony);
            _tmpHarmony = converters.fromGenericItem(_tmp);
            final String _tmpMileageUnit = _cursor.getString(_cursorIndexOfMileageUnit);
            final List<String> _tmpNotes;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfNotes);
            _tmpNotes = converters.stringToStrings(_tmp_1);
            final String _tmpMaintenancesHeading = _cursor.getString(_cursorIndexOfMaintenancesHeading);
            final String _tmpServiceCopy = _cursor.getString(_cursorIndexOfServiceCopy);
            final List<String> _tmpOperations;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOperations);
            _tmpOperations = converters.stringToStrings(_tmp_2);
            final String _tmpVinLabel = _cursor.getString(_cursorIndexOfVinLabel);
            final GenericItem _tmpCommercialModel;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCommercialModel);
            _tmpCommercialModel = converters.fromGenericItem(_tmp_3);
            final GenericItem _tmpColorMarketing;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfColorMarketing);
            _tmpColorMarketing = converters.fromGenericItem(_tmp_4);
            final String _tmpVcd = _cursor.getString(_cursorIndexOfVcd);
            final String _tmpFluidsHeading = _cursor.getString(_cursorIndexOfFluidsHeading);
            final String _tmpRegistrationDate = _cursor.getString(_cursorIndexOfRegistrationDate);
            final String _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            final GenericItem _tmpEnergy;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfEnergy);
            _tmpEnergy = converters.fromGenericItem(_tmp_5);
            // Read with getInt as an int, the counterpart of the bindLong at bind index 16.
            // modelYear is read the same way just below.
            final int _tmpYearsOfMaintenance = _cursor.getInt(_cursorIndexOfYearsOfMaintenance);
            final String _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            final String _tmpFluidsDisclaimer = _cursor.getString(_cursorIndexOfFluidsDisclaimer);
            final int _tmpModelYear = _cursor.getInt(_cursorIndexOfModelYear);
            final List<EquipmentsItem> _tmpEquipments;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfEquipments);
            _tmpEquipments = converters.stringToEquipmentsItem(_tmp_6);
            final List<OptionsItem> _tmpOptions;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfOptions);
            _tmpOptions = converters.stringToOptions(_tmp_7);
            final GenericItem _tmpGearbox;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfGearbox);
            _tmpGearbox = converters.fromGenericItem(_tmp_8);
            final GenericItem _tmpTrim;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfTrim);
            _tmpTrim = converters.fromGenericItem(_tmp_9);
            final String _tmpOperationsHeading = _cursor.getString(_cursorIndexOfOperationsHeading);
            final String _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
            final List<AssetItem> _tmpAssets;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfAssets);
            _tmpAssets = converters.stringToAssetItem(_tmp_10);
            final Model _tmpModel;
            // This matches the write side's all-NULL encoding. If any of the three columns is
            // non-null, a Model is built with the stored values, even when two of them are null.
            if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfGroup))) {
              final String _tmpCode;
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
              final String _tmpLabel;
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              final String _tmpGroup;
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
              _tmpModel = new Model(_tmpCode,_tmpLabel,_tmpGroup);
            }  else  {
              _tmpModel = null;
            }
            final Brand _tmpBrand;
            if (! (_cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfGroup_1))) {
              final String _tmpCode_1;
              _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
              final String _tmpLabel_1;
              _tmpLabel_1 = _cursor.getString(_cursorIndexOfLabel_1);
              final String _tmpGroup_1;
              _tmpGroup_1 = _cursor.getString(_cursorIndexOfGroup_1);
              _tmpBrand = new Brand(_tmpCode_1,_tmpLabel_1,_tmpGroup_1);
            }  else  {
              _tmpBrand = null;
            }
            final FluidRecommendations _tmpFluidRecommendations;
            // The all-NULL test checks the raw columns before any conversion. The three from...
            // converters run only when at least one fluid column holds a string, and in that case
            // the other two may still be passed null.
            if (! (_cursor.isNull(_cursorIndexOfBrakesLiquid) && _cursor.isNull(_cursorIndexOfRecommendation) && _cursor.isNull(_cursorIndexOfCoolingLiquid))) {
              final BrakesLiquid _tmpBrakesLiquid;
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfBrakesLiquid);
              _tmpBrakesLiquid = converters.fromBrakesLiquid(_tmp_11);
              final Recommendation _tmpRecommendation;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfRecommendation);
              _tmpRecommendation = converters.fromRecommendation(_tmp_12);
              final CoolingLiquid _tmpCoolingLiquid;
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfCoolingLiquid);
              _tmpCoolingLiquid = converters.fromCoolingLiquid(_tmp_13);
              _tmpFluidRecommendations = new FluidRecommendations(_tmpBrakesLiquid,_tmpRecommendation,_tmpCoolingLiquid);
            }  else  {
              _tmpFluidRecommendations = null;
            }
            final Version _tmpVersion;
            if (! (_cursor.isNull(_cursorIndexOfCode_2) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfGroup_2))) {
              final String _tmpCode_2;
              _tmpCode_2 = _cursor.getString(_cursorIndexOfCode_2);
              final String _tmpLabel_2;
              _tmpLabel_2 = _cursor.getString(_cursorIndexOfLabel_2);
              final String _tmpGroup_2;
              _tmpGroup_2 = _cursor.getString(_cursorIndexOfGroup_2);
              _tmpVersion = new Version(_tmpCode_2,_tmpLabel_2,_tmpGroup_2);
            }  else  {
              _tmpVersion = null;
            }
            final Maintenances _tmpMaintenances;
            // When a Maintenances was written, maintenances_mileage always holds a number. In
            // practice this test separates a stored Maintenances from a null one.
            if (! (_cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfYears) && _cursor.isNull(_cursorIndexOfMileage))) {
              final String _tmpLabel_3;
              _tmpLabel_3 = _cursor.getString(_cursorIndexOfLabel_3);
              final List<Integer> _tmpYears;
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfYears);
              _tmpYears = converters.stringToInts(_tmp_14);
              final int _tmpMileage;
              _tmpMileage = _cursor.getInt(_cursorIndexOfMileage);
              _tmpMaintenances = new Maintenances(_tmpLabel_3,_tmpYears,_tmpMileage);
            }  else  {
              _tmpMaintenances = null;
            }
            // The constructor's argument order differs from the column order: model and brand
            // follow registrationDate, and fluid recommendations sit between fluidsDisclaimer and
            // modelYear. New fields must follow the constructor's parameter list, not the column
            // list.
            _result = new Characteristics(_tmpVin,_tmpHarmony,_tmpMileageUnit,_tmpNotes,_tmpMaintenancesHeading,_tmpServiceCopy,_tmpOperations,_tmpVinLabel,_tmpCommercialModel,_tmpColorMarketing,_tmpVcd,_tmpFluidsHeading,_tmpRegistrationDate,_tmpModel,_tmpBrand,_tmpDisclaimer,_tmpEnergy,_tmpYearsOfMaintenance,_tmpHeading,_tmpFluidsDisclaimer,_tmpFluidRecommendations,_tmpModelYear,_tmpVersion,_tmpMaintenances,_tmpEquipments,_tmpOptions,_tmpGearbox,_tmpTrim,_tmpOperationsHeading,_tmpRegistrationNumber,_tmpAssets);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor whether the object was built or a converter threw.
          _cursor.close();
        }
      }

      // The pooled query goes back to Room's pool only when this callable is garbage collected,
      // not after each run, because every later subscription needs the same bound statement again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Characteristics>> getCharacteristicss() {

    // Acquired with an argument count of zero because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM characteristics", 0);
    // RxRoom.createFlowable watches the characteristics table. The callable runs on subscription
    // and again after changes to that table, so inserts, updates and deletes that touch rows lead
    // to a fresh full list being emitted.
    return RxRoom.createFlowable(database, new String[]{"characteristics"}, new Callable<List<Characteristics>>() {
      @Override
      public List<Characteristics> call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfVin = _cursor.getColumnIndexOrThrow("vin");
          final int _cursorIndexOfHarmony = _cursor.getColumnIndexOrThrow("harmony");
          final int _cursorIndexOfMileageUnit = _cursor.getColumnIndexOrThrow("mileageUnit");
          final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
          final int _cursorIndexOfMaintenancesHeading = _cursor.getColumnIndexOrThrow("maintenancesHeading");
          final int _cursorIndexOfServiceCopy = _cursor.getColumnIndexOrThrow("serviceCopy");
          final int _cursorIndexOfOperations = _cursor.getColumnIndexOrThrow("operations");
          final int _cursorIndexOfVinLabel = _cursor.getColumnIndexOrThrow("vinLabel");
          final int _cursorIndexOfCommercialModel = _cursor.getColumnIndexOrThrow("commercialModel");
          final int _cursorIndexOfColorMarketing = _cursor.getColumnIndexOrThrow("colorMarketing");
          final int _cursorIndexOfVcd = _cursor.getColumnIndexOrThrow("vcd");
          final int _cursorIndexOfFluidsHeading = _cursor.getColumnIndexOrThrow("fluidsHeading");
          final int _cursorIndexOfRegistrationDate = _cursor.getColumnIndexOrThrow("registrationDate");
          final int _cursorIndexOfDisclaimer = _cursor.getColumnIndexOrThrow("disclaimer");
          final int _cursorIndexOfEnergy = _cursor.getColumnIndexOrThrow("energy");
          final int _cursorIndexOfYearsOfMaintenance = _cursor.getColumnIndexOrThrow("yearsOfMaintenance");
          final int _cursorIndexOfHeading = _cursor.getColumnIndexOrThrow("heading");
          final int _cursorIndexOfFluidsDisclaimer = _cursor.getColumnIndexOrThrow("fluidsDisclaimer");
          final int _cursorIndexOfModelYear = _cursor.getColumnIndexOrThrow("modelYear");
          final int _cursorIndexOfEquipments = _cursor.getColumnIndexOrThrow("equipments");
          final int _cursorIndexOfOptions = _cursor.getColumnIndexOrThrow("options");
          final int _cursorIndexOfGearbox = _cursor.getColumnIndexOrThrow("gearbox");
          final int _cursorIndexOfTrim = _cursor.getColumnIndexOrThrow("trim");
          final int _cursorIndexOfOperationsHeading = _cursor.getColumnIndexOrThrow("operationsHeading");
          final int _cursorIndexOfRegistrationNumber = _cursor.getColumnIndexOrThrow("registrationNumber");
          final int _cursorIndexOfAssets = _cursor.getColumnIndexOrThrow("assets");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("model_code");
          final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("model_label");
          final int _cursorIndexOfGroup = _cursor.getColumnIndexOrThrow("model_group");
          final int _cursorIndexOfCode_1 = _cursor.getColumnIndexOrThrow("brand_code");
          final int _cursorIndexOfLabel_1 = _cursor.getColumnIndexOrThrow("brand_label");
          final int _cursorIndexOfGroup_1 = _cursor.getColumnIndexOrThrow("brand_group");
          final int _cursorIndexOfBrakesLiquid = _cursor.getColumnIndexOrThrow("brakesLiquid");
          final int _cursorIndexOfRecommendation = _cursor.getColumnIndexOrThrow("recommendation");
          final int _cursorIndexOfCoolingLiquid = _cursor.getColumnIndexOrThrow("coolingLiquid");
          final int _cursorIndexOfCode_2 = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfLabel_2 = _cursor.getColumnIndexOrThrow("label");
          final int _cursorIndexOfGroup_2 = _cursor.getColumnIndexOrThrow("group");
          final int _cursorIndexOfLabel_3 = _cursor.getColumnIndexOrThrow("maintenances_label");
          final int _cursorIndexOfYears = _cursor.getColumnIndexOrThrow("maintenances_years");
          final int _cursorIndexOfMileage = _cursor.getColumnIndexOrThrow("maintenances_mileage");
          // Sized from the row count before iterating. An empty table gives an empty list, never
          // null, so subscribers still receive a value.
          final List<Characteristics> _result = new ArrayList<Characteristics>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. There is
          // no ORDER BY, so the list order is whatever SQLite returns.
          while(_cursor.moveToNext()) {
            final Characteristics _item;
            // Each row is decoded exactly as in getCharacteristicsByVin. The two copies must stay
            // in step with each other and with both bind methods.
            final String _tmpVin = _cursor.getString(_cursorIndexOfVin);
            final GenericItem _tmpHarmony;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfHarmony);
            _tmpHarmony = converters.fromGenericItem(_tmp);
            final String _tmpMileageUnit = _cursor.getString(_cursorIndexOfMileageUnit);
            final List<String> _tmpNotes;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfNotes);
            _tmpNotes = converters.stringToStrings(_tmp_1);
            final String _tmpMaintenancesHeading = _cursor.getString(_cursorIndexOfMaintenancesHeading);
            final String _tmpServiceCopy = _cursor.getString(_cursorIndexOfServiceCopy);
            final List<String> _tmpOperations;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOperations);
            _tmpOperations = converters.stringToStrings(_tmp_2);
            final String _tmpVinLabel = _cursor.getString(_cursorIndexOfVinLabel);
            final GenericItem _tmpCommercialModel;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCommercialModel);
            _tmpCommercialModel = converters.fromGenericItem(_tmp_3);
            final GenericItem _tmpColorMarketing;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfColorMarketing);
            _tmpColorMarketing = converters.fromGenericItem(_tmp_4);
            final String _tmpVcd = _cursor.getString(_cursorIndexOfVcd);
            final String _tmpFluidsHeading = _cursor.getString(_cursorIndexOfFluidsHeading);
            final String _tmpRegistrationDate = _cursor.getString(_cursorIndexOfRegistrationDate);
            final String _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
            final GenericItem _tmpEnergy;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfEnergy);
            _tmpEnergy = converters.fromGenericItem(_tmp_5);
            final int _tmpYearsOfMaintenance = _cursor.getInt(_cursorIndexOfYearsOfMaintenance);
            final String _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            final String _tmpFluidsDisclaimer = _cursor.getString(_cursorIndexOfFluidsDisclaimer);
            final int _tmpModelYear = _cursor.getInt(_cursorIndexOfModelYear);
            final List<EquipmentsItem> _tmpEquipments;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfEquipments);
            _tmpEquipments = converters.stringToEquipmentsItem(_tmp_6);
            final List<OptionsItem> _tmpOptions;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfOptions);
            _tmpOptions = converters.stringToOptions(_tmp_7);
            final GenericItem _tmpGearbox;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfGearbox);
            _tmpGearbox = converters.fromGenericItem(_tmp_8);
            final GenericItem _tmpTrim;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfTrim);
            _tmpTrim = converters.fromGenericItem(_tmp_9);
            final String _tmpOperationsHeading = _cursor.getString(_cursorIndexOfOperationsHeading);
            final String _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
            final List<AssetItem> _tmpAssets;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfAssets);
            _tmpAssets = converters.stringToAssetItem(_tmp_10);
            final Model _tmpModel;
            // Same rule for every embedded group: three NULL columns give a null object, and
            // anything else gives an object holding the stored values.
            if (! (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfGroup))) {
              final String _tmpCode;
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
              final String _tmpLabel;
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              final String _tmpGroup;
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
              _tmpModel = new Model(_tmpCode,_tmpLabel,_tmpGroup);
            }  else  {
              _tmpModel = null;
            }
            final Brand _tmpBrand;
            if (! (_cursor.isNull(_cursorIndexOfCode_1) && _cursor.isNull(_cursorIndexOfLabel_1) && _cursor.isNull(_cursorIndexOfGroup_1))) {
              final String _tmpCode_1;
              _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
              final String _tmpLabel_1;
              _tmpLabel_1 = _cursor.getString(_cursorIndexOfLabel_1);
              final String _tmpGroup_1;
              _tmpGroup_1 = _cursor.getString(_cursorIndexOfGroup_1);
              _tmpBrand = new Brand(_tmpCode_1,_tmpLabel_1,_tmpGroup_1);
            }  else  {
              _tmpBrand = null;
            }
            final FluidRecommendations _tmpFluidRecommendations;
            if (! (_cursor.isNull(_cursorIndexOfBrakesLiquid) && _cursor.isNull(_cursorIndexOfRecommendation) && _cursor.isNull(_cursorIndexOfCoolingLiquid))) {
              final BrakesLiquid _tmpBrakesLiquid;
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfBrakesLiquid);
              _tmpBrakesLiquid = converters.fromBrakesLiquid(_tmp_11);
              final Recommendation _tmpRecommendation;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfRecommendation);
              _tmpRecommendation = converters.fromRecommendation(_tmp_12);
              final CoolingLiquid _tmpCoolingLiquid;
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfCoolingLiquid);
              _tmpCoolingLiquid = converters.fromCoolingLiquid(_tmp_13);
              _tmpFluidRecommendations = new FluidRecommendations(_tmpBrakesLiquid,_tmpRecommendation,_tmpCoolingLiquid);
            }  else  {
              _tmpFluidRecommendations = null;
            }
            final Version _tmpVersion;
            // Version again reads the unprefixed code, label and group columns through the _2
            // indices.
            if (! (_cursor.isNull(_cursorIndexOfCode_2) && _cursor.isNull(_cursorIndexOfLabel_2) && _cursor.isNull(_cursorIndexOfGroup_2))) {
              final String _tmpCode_2;
              _tmpCode_2 = _cursor.getString(_cursorIndexOfCode_2);
              final String _tmpLabel_2;
              _tmpLabel_2 = _cursor.getString(_cursorIndexOfLabel_2);
              final String _tmpGroup_2;
              _tmpGroup_2 = _cursor.getString(_cursorIndexOfGroup_2);
              _tmpVersion = new Version(_tmpCode_2,_tmpLabel_2,_tmpGroup_2);
            }  else  {
              _tmpVersion = null;
            }
            final Maintenances _tmpMaintenances;
            // A Maintenances written by bind always has a numeric mileage here, so only a row
            // written with a null Maintenances yields null.
            if (! (_cursor.isNull(_cursorIndexOfLabel_3) && _cursor.isNull(_cursorIndexOfYears) && _cursor.isNull(_cursorIndexOfMileage))) {
              final String _tmpLabel_3;
              _tmpLabel_3 = _cursor.getString(_cursorIndexOfLabel_3);
              final List<Integer> _tmpYears;
              final String _tmp_14;
              _tmp_14 = _cursor.getString(_cursorIndexOfYears);
              _tmpYears = converters.stringToInts(_tmp_14);
              final int _tmpMileage;
              _tmpMileage = _cursor.getInt(_cursorIndexOfMileage);
              _tmpMaintenances = new Maintenances(_tmpLabel_3,_tmpYears,_tmpMileage);
            }  else  {
              _tmpMaintenances = null;
            }
            // Uses the same constructor argument order as the single-row read, which differs from
            // the column order.
            _item = new Characteristics(_tmpVin,_tmpHarmony,_tmpMileageUnit,_tmpNotes,_tmpMaintenancesHeading,_tmpServiceCopy,_tmpOperations,_tmpVinLabel,_tmpCommercialModel,_tmpColorMarketing,_tmpVcd,_tmpFluidsHeading,_tmpRegistrationDate,_tmpModel,_tmpBrand,_tmpDisclaimer,_tmpEnergy,_tmpYearsOfMaintenance,_tmpHeading,_tmpFluidsDisclaimer,_tmpFluidRecommendations,_tmpModelYear,_tmpVersion,_tmpMaintenances,_tmpEquipments,_tmpOptions,_tmpGearbox,_tmpTrim,_tmpOperationsHeading,_tmpRegistrationNumber,_tmpAssets);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after each emission, and every re-query opens a new cursor.
          _cursor.close();
        }
      }

      // Same pooled-statement handling as the Maybe query: the statement stays held for as long as
      // this Flowable's callable is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
