/*
 * Stores Car objects in the cars table and reads them back through Room, offering both blocking
 * calls and RxJava streams over the same SQL. The constructor builds an insertion adapter, an
 * update adapter and three shared statements once. Each write method runs inside its own
 * transaction, so a failure partway rolls the whole call back. The insert and full update bind the
 * same thirty columns in one fixed order, flattening the connectivity, connected driver, preferred
 * dealer and cancellation reason objects into their own columns. Dates, service status, service
 * mapping and vehicle details pass through converter objects on the way in and through the reverse
 * conversions on the way out. Reads select whole rows and look up every column by name, leaving a
 * nested object null when all of its columns are NULL.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.Maybe;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

import com.pelderio.carrepo.models.cars.Car;
import com.pelderio.carrepo.models.cars.CarSegment;
import com.pelderio.carrepo.models.cars.ConnectedDriver;
import com.pelderio.carrepo.models.cars.PreferredDealer;
import com.pelderio.carrepo.models.cars.VehicleDetails;
import com.pelderio.carrepo.models.connectivity.Connectivity;
import com.pelderio.carrepo.models.connectivity.ServiceStatusEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CarDao on top of one RoomDatabase. All methods share the converter instances and the
 * statement helpers held in the final fields. The constructor only creates these objects and runs
 * no SQL; every query, statement and transaction happens inside the DAO methods.
 */
public final class CarDaoImpl implements CarDao {
    /**
     * Package-visible so the anonymous binders and callables below can reach it through
     * CarDaoImpl.this. Every transaction, cursor and statement in this class goes through this one
     * database, so their transactions nest on it rather than on separate connections.
     */
    final RoomDatabase database;
    /**
     * Binds one Car to the INSERT OR REPLACE statement built in the constructor. Only insertAll
     * uses it, and it is what gives insertAll its replace-on-conflict behaviour.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Binds one Car to the UPDATE OR ABORT statement, which takes thirty SET values plus the vin
     * again for the WHERE clause. Only updateCar uses it.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Reusable DELETE of every row. deleteAllCars acquires it before its transaction and releases
     * it in a finally block, so the statement goes back even when the delete throws.
     */
    private final SharedSQLiteStatement deleteAllCarsStatement;
    /**
     * Reusable DELETE with a single vin placeholder. Its only caller, deleteCarByVIN, binds
     * parameter 1 on each call before executing, so a value left from an earlier call never leaks
     * into a later one.
     */
    private final SharedSQLiteStatement deleteCarByVinStatement;
    /**
     * Reusable UPDATE of the three mileage columns, with four placeholders filled by
     * updateCarMileage in SQL order: mileage, annualMileage, mileageDate, then vin.
     */
    private final SharedSQLiteStatement updateCarMileageStatement;
    /**
     * Turns a ServiceStatusEnum into the text stored in serviceStatus and back again. Both
     * adapters use it for parameter 14 and every reader uses it on the way out, so the two
     * directions must agree or a stored status will not come back as the same enum.
     */
    final ServiceStatusConverter serviceStatusConverter;
    /**
     * Turns the service mapping integer list and the VehicleDetails object into single text
     * columns and back. The same instance serves the binders and every reader, so any change to
     * its text form must keep reading values that were already stored.
     */
    final CarConverters carConverters;

    /**
     * Creates the converters first, then the five helpers over the given database. The binders
     * look up the converters through CarDaoImpl.this only when bind runs, which is always after
     * the constructor has finished.
     */
    public CarDaoImpl(RoomDatabase database) {
        this.serviceStatusConverter = new ServiceStatusConverter();
        this.carConverters = new CarConverters();
        this.database = database;
        // Parameter k in bind must line up with the k-th column name in createQuery below; the two
        // change together or values land in the wrong columns.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                // The adapter hands over each element of the list given to insertAll; anything
                // that is not a Car fails here with ClassCastException.
                Car car = (Car) o;
                // Column 1 is vin, the value the update, delete and read queries all match on.
                if (car.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, car.getVin());
                }
                if (car.getBrand() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, car.getBrand());
                }
                if (car.getGarageBrand() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, car.getGarageBrand());
                }
                if (car.getLinkType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, car.getLinkType());
                }
                if (car.getCountry() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, car.getCountry());
                }
                if (car.getAnnualMileage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, car.getAnnualMileage());
                }
                if (car.getMileage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, car.getMileage());
                }
                if (car.getMileageDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, car.getMileageDate());
                }
                if (car.getStartDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, car.getStartDate());
                }
                // The getter and the column are both spelled ownershipSartDate; the column name in
                // createQuery and in the readers must keep that exact spelling for the lookup by
                // name to succeed.
                if (car.getOwnershipSartDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, car.getOwnershipSartDate());
                }
                if (car.getOwnershipEndDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, car.getOwnershipEndDate());
                }
                // DateFormats gives the text form of the update date; a null result, for instance
                // from a car with no update date, is stored as NULL and comes back as whatever
                // DateFormats.toDateTime makes of a null string.
                String updateDate = DateFormats.fromDateTime(car.getUpdateDate());
                if (updateDate == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, updateDate);
                }
                Boolean connected = car.getConnected();
                // Three states map to three stored values: true becomes 1, false becomes 0, and
                // null stays null so the column is NULL. The readers reverse this and treat any
                // non-zero integer as true.
                Integer connectedValue = connected == null ? null : connected.booleanValue() ? 1 : 0;
                if (connectedValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, connectedValue.intValue());
                }
                // The enum is written as text; whatever the converter returns for a null status is
                // stored as is, including NULL.
                String serviceStatusEnumToString = CarDaoImpl.this.serviceStatusConverter.serviceStatusEnumToString(car.getServiceStatus());
                if (serviceStatusEnumToString == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, serviceStatusEnumToString);
                }
                // Same text form as updateDate, so both date columns are read back with the same
                // DateFormats.toDateTime call.
                String serviceEndDate = DateFormats.fromDateTime(car.getServiceEndDate());
                if (serviceEndDate == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, serviceEndDate);
                }
                // The whole service mapping list goes into one text column; the readers rebuild it
                // with carConverters.stringToInts, so the two methods must stay exact inverses.
                String intsToString = CarDaoImpl.this.carConverters.intsToString(car.getServiceMapping());
                if (intsToString == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, intsToString);
                }
                if (car.getPrivacyModeStatus() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, car.getPrivacyModeStatus());
                }
                // Same true, false and null handling as connected, stored in column 18.
                Boolean isPboActivated = car.isPboActivated();
                Integer pboValue = isPboActivated == null ? null : isPboActivated.booleanValue() ? 1 : 0;
                if (pboValue == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, pboValue.intValue());
                }
                if (car.getPrivacyModeLastUpdate() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, car.getPrivacyModeLastUpdate());
                }
                // The vehicle details object is serialised into one text column;
                // carConverters.fromVehicleDetails reverses it on read.
                String vehicleDetailsToString = CarDaoImpl.this.carConverters.vehicleDetailsToString(car.getVehicleDetails());
                if (vehicleDetailsToString == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, vehicleDetailsToString);
                }
                // Connectivity is flattened into columns 21 and 22. A null object and an object
                // whose two fields are both null are stored identically, so both come back as a
                // null Connectivity.
                Connectivity connectivity = car.getConnectivity();
                if (connectivity != null) {
                    if (connectivity.getCarGateway() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, connectivity.getCarGateway());
                    }
                    if (connectivity.getPairingMethod() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, connectivity.getPairingMethod());
                    }
                } else {
                    statement.bindNull(21);
                    statement.bindNull(22);
                }
                ConnectedDriver connectedDriver = car.getConnectedDriver();
                // A missing driver and a driver without a role both store NULL in column 23, and
                // either comes back as a null ConnectedDriver.
                if (connectedDriver == null || connectedDriver.getRole() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, connectedDriver.getRole());
                }
                // The preferred dealer takes columns 24 to 27; when it is null all four are NULL,
                // which the readers turn back into a null dealer.
                PreferredDealer preferredDealer = car.getPreferredDealer();
                if (preferredDealer != null) {
                    if (preferredDealer.getDealerName() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, preferredDealer.getDealerName());
                    }
                    if (preferredDealer.getCreatedDate() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, preferredDealer.getCreatedDate());
                    }
                    if (preferredDealer.getLastModifiedDate() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, preferredDealer.getLastModifiedDate());
                    }
                    if (preferredDealer.getDealerId() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, preferredDealer.getDealerId());
                    }
                } else {
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                // The cancellation reason is a CarSegment stored as code, label and group in
                // columns 28 to 30.
                CarSegment cancellationReason = car.getCancellationReason();
                if (cancellationReason != null) {
                    if (cancellationReason.getCode() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, cancellationReason.getCode());
                    }
                    if (cancellationReason.getLabel() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, cancellationReason.getLabel());
                    }
                    if (cancellationReason.getGroup() == null) {
                        statement.bindNull(30);
                        // Column 30 is the last placeholder of the insert, so returning here ends
                        // binding with nothing left unset. The update binder instead goes on to
                        // parameter 31.
                        return;
                    } else {
                        statement.bindString(30, cancellationReason.getGroup());
                        return;
                    }
                } else {
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                }
            }

            @Override
            public final String createQuery() {
                // Column order here fixes what each bind index means. group is quoted with
                // backticks because GROUP is an SQL keyword. OR REPLACE means a row that clashes
                // with an existing row on a unique or primary key replaces it instead of failing,
                // so insertAll can be called again for cars already stored.
                return "INSERT OR REPLACE INTO `cars`(`vin`,`brand`,`garageBrand`,`linkType`,`country`,`annualMileage`,`mileage`,`mileageDate`,`startDate`,`ownershipSartDate`,`ownershipEndDate`,`updateDate`,`connected`,`serviceStatus`,`serviceEndDate`,`serviceMapping`,`privacyModeStatus`,`isPboActivated`,`privacyModeLastUpdate`,`vehicleDetails`,`carGateway`,`pairingMethod`,`role`,`dealerName`,`createdDate`,`lastModifiedDate`,`dealerId`,`code`,`label`,`group`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds the same thirty values as the insert adapter and then the vin once more as the
        // WHERE argument.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                // Parameters 1 to 30 must stay in the same order as the SET list in createQuery
                // below.
                Car car = (Car) o;
                if (car.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, car.getVin());
                }
                if (car.getBrand() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, car.getBrand());
                }
                if (car.getGarageBrand() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, car.getGarageBrand());
                }
                if (car.getLinkType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, car.getLinkType());
                }
                if (car.getCountry() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, car.getCountry());
                }
                if (car.getAnnualMileage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, car.getAnnualMileage());
                }
                if (car.getMileage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, car.getMileage());
                }
                if (car.getMileageDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, car.getMileageDate());
                }
                if (car.getStartDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, car.getStartDate());
                }
                if (car.getOwnershipSartDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, car.getOwnershipSartDate());
                }
                if (car.getOwnershipEndDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, car.getOwnershipEndDate());
                }
                // Uses the same DateFormats form as the insert binder, so a car rewritten through
                // updateCar reads back the same as one stored by insertAll.
                String updateDate = DateFormats.fromDateTime(car.getUpdateDate());
                if (updateDate == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, updateDate);
                }
                Boolean connected = car.getConnected();
                // true, false and null become 1, 0 and NULL, as in the insert binder.
                Integer connectedValue = connected == null ? null : connected.booleanValue() ? 1 : 0;
                if (connectedValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, connectedValue.intValue());
                }
                String serviceStatusEnumToString = CarDaoImpl.this.serviceStatusConverter.serviceStatusEnumToString(car.getServiceStatus());
                if (serviceStatusEnumToString == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, serviceStatusEnumToString);
                }
                String serviceEndDate = DateFormats.fromDateTime(car.getServiceEndDate());
                if (serviceEndDate == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, serviceEndDate);
                }
                String intsToString = CarDaoImpl.this.carConverters.intsToString(car.getServiceMapping());
                if (intsToString == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, intsToString);
                }
                if (car.getPrivacyModeStatus() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, car.getPrivacyModeStatus());
                }
                Boolean isPboActivated = car.isPboActivated();
                Integer pboValue = isPboActivated == null ? null : isPboActivated.booleanValue() ? 1 : 0;
                if (pboValue == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, pboValue.intValue());
                }
                if (car.getPrivacyModeLastUpdate() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, car.getPrivacyModeLastUpdate());
                }
                String vehicleDetailsToString = CarDaoImpl.this.carConverters.vehicleDetailsToString(car.getVehicleDetails());
                if (vehicleDetailsToString == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, vehicleDetailsToString);
                }
                // As on insert, a null connectivity and one with two null fields are stored the
                // same way.
                Connectivity connectivity = car.getConnectivity();
                if (connectivity != null) {
                    if (connectivity.getCarGateway() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, connectivity.getCarGateway());
                    }
                    if (connectivity.getPairingMethod() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, connectivity.getPairingMethod());
                    }
                } else {
                    statement.bindNull(21);
                    statement.bindNull(22);
                }
                ConnectedDriver connectedDriver = car.getConnectedDriver();
                if (connectedDriver == null || connectedDriver.getRole() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, connectedDriver.getRole());
                }
                PreferredDealer preferredDealer = car.getPreferredDealer();
                if (preferredDealer != null) {
                    if (preferredDealer.getDealerName() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, preferredDealer.getDealerName());
                    }
                    if (preferredDealer.getCreatedDate() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, preferredDealer.getCreatedDate());
                    }
                    if (preferredDealer.getLastModifiedDate() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, preferredDealer.getLastModifiedDate());
                    }
                    if (preferredDealer.getDealerId() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, preferredDealer.getDealerId());
                    }
                } else {
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                // Unlike the insert binder, this one does not return after column 30, because the
                // WHERE argument still has to be bound.
                CarSegment cancellationReason = car.getCancellationReason();
                if (cancellationReason != null) {
                    if (cancellationReason.getCode() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, cancellationReason.getCode());
                    }
                    if (cancellationReason.getLabel() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, cancellationReason.getLabel());
                    }
                    if (cancellationReason.getGroup() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, cancellationReason.getGroup());
                    }
                } else {
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                }
                // argument of the WHERE clause
                if (car.getVin() == null) {
                    // A null vin binds NULL here, and because vin = NULL is never true in SQL,
                    // such a car updates no row and adds 0 to the count.
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, car.getVin());
                }
            }

            @Override
            public final String createQuery() {
                // Because vin is both set and matched, the row for the car's own vin is rewritten
                // in place. OR ABORT makes a constraint violation abort this statement and throw.
                // updateCar then never marks its transaction successful, so cars already updated
                // in the same call are rolled back as well.
                return "UPDATE OR ABORT `cars` SET `vin` = ?,`brand` = ?,`garageBrand` = ?,`linkType` = ?,`country` = ?,`annualMileage` = ?,`mileage` = ?,`mileageDate` = ?,`startDate` = ?,`ownershipSartDate` = ?,`ownershipEndDate` = ?,`updateDate` = ?,`connected` = ?,`serviceStatus` = ?,`serviceEndDate` = ?,`serviceMapping` = ?,`privacyModeStatus` = ?,`isPboActivated` = ?,`privacyModeLastUpdate` = ?,`vehicleDetails` = ?,`carGateway` = ?,`pairingMethod` = ?,`role` = ?,`dealerName` = ?,`createdDate` = ?,`lastModifiedDate` = ?,`dealerId` = ?,`code` = ?,`label` = ?,`group` = ? WHERE `vin` = ?";
            }
        };
        // SQLite table names ignore case, so Cars here is the same table as cars in the adapters'
        // SQL.
        this.deleteAllCarsStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Cars";
            }
        };
        // Deletes every row whose vin equals the bound value; a NULL argument matches nothing.
        this.deleteCarByVinStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM Cars WHERE vin = ?";
            }
        };
        // Only three columns change; the other twenty-seven keep their stored values. A vin with
        // no row makes the statement affect zero rows without any error.
        this.updateCarMileageStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "UPDATE cars SET mileage = ?, annualMileage = ?, mileageDate = ? WHERE vin = ?";
            }
        };
    }

    /**
     * Inserts every car inside one transaction, so either all rows are written or none are. The
     * returned ids follow the order of the input list, and an empty list inserts nothing.
     */
    @Override
    public final List<Long> insertAll(List<Car> list) {
        this.database.beginTransaction();
        try {
            // The adapter binds and executes its statement once per car and collects the row id of
            // each insert.
            List ids = this.insertionAdapter.insertAndReturnIdsList(list);
            // Must come after every insert has succeeded. If any insert throws, this line is
            // skipped and endTransaction rolls back all rows written so far.
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Updates each given car by its vin in one transaction and returns the total number of rows
     * changed. For example, with two cars where only one vin is stored, it returns 1; with no
     * arguments it returns 0.
     */
    @Override
    public final int updateCar(Car... cars) {
        this.database.beginTransaction();
        try {
            // handleMultiple binds and runs the update once per array element and sums the
            // affected-row counts.
            int count = this.updateAdapter.handleMultiple(cars);
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes all cars in one transaction and returns how many rows were deleted, so an empty
     * table gives 0.
     */
    @Override
    public final int deleteAllCars() {
        // The statement is taken before the transaction begins and handed back after it ends.
        // Releasing it in the finally block returns it even if the delete fails.
        SupportSQLiteStatement statement = this.deleteAllCarsStatement.acquire();
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the DELETE removed.
            int count = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            this.deleteAllCarsStatement.release(statement);
        }
    }

    /**
     * Deletes the row or rows matching vin and returns the count. A null vin is bound as NULL,
     * matches nothing and returns 0.
     */
    @Override
    public final int deleteCarByVIN(String vin) {
        // Same acquire, transaction, release order as deleteAllCars.
        SupportSQLiteStatement statement = this.deleteCarByVinStatement.acquire();
        this.database.beginTransaction();
        try {
            if (vin == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, vin);
            }
            // The count lets callers tell a removed car (1) from an unknown vin (0).
            int count = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            this.deleteCarByVinStatement.release(statement);
        }
    }

    /**
     * The parameters arrive as vin, mileage, annualMileage, mileageDate, but the SQL wants vin
     * last. The binding below follows the SQL order: mileage is 1, annualMileage is 2, mileageDate
     * is 3 and vin is 4.
     */
    @Override
    public final void updateCarMileage(String vin, String mileage, String annualMileage, String mileageDate) {
        SupportSQLiteStatement statement = this.updateCarMileageStatement.acquire();
        this.database.beginTransaction();
        try {
            if (mileage == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, mileage);
            }
            if (annualMileage == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, annualMileage);
            }
            if (mileageDate == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, mileageDate);
            }
            if (vin == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, vin);
            }
            // The affected-row count is dropped, so callers get no signal when the vin matched no
            // row.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateCarMileageStatement.release(statement);
        }
    }

    /**
     * Builds a Flowable that reruns the lookup on subscription and again whenever Room reports a
     * change to the Cars table. When no row matches, the callable returns null and RxRoom emits
     * nothing for that run, so a missing car gives silence rather than an error.
     */
    @Override
    public final Flowable<Car> getCarByVin(String vin) {
        // Takes a pooled query with room for one argument; it stays bound with this vin for the
        // life of the returned Flowable.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM Cars WHERE vin = ?", 1);
        // Because vin = NULL is never true in SQL, a null vin means the query finds no row,
        // whatever the table holds.
        if (vin == null) {
            // marks argument 1 as a NULL binding
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, vin);
        }
        // The table list decides which changes cause a rerun; writes through this DAO to the same
        // table count.
        return RxRoom.createFlowable(this.database, new String[]{"Cars"}, new Callable<Car>() {
            // Reads at most one car from the bound query, returning null when the result is empty.
            private Car loadCar() throws Exception {
                Integer pboValue;
                Car car;
                Connectivity connectivity;
                ConnectedDriver connectedDriver;
                PreferredDealer preferredDealer;
                CarSegment carSegment;
                // Runs the bound query on whatever thread invokes call(), outside any transaction,
                // since it is a single SELECT.
                Cursor cursor = CarDaoImpl.this.database.query(roomQuery);
                try {
                    // Every column is found by name, so a schema missing any of these thirty
                    // columns makes this throw IllegalArgumentException before any row is read.
                    int vinIndex = cursor.getColumnIndexOrThrow("vin");
                    int brandIndex = cursor.getColumnIndexOrThrow("brand");
                    int garageBrandIndex = cursor.getColumnIndexOrThrow("garageBrand");
                    int linkTypeIndex = cursor.getColumnIndexOrThrow("linkType");
                    int countryIndex = cursor.getColumnIndexOrThrow("country");
                    int annualMileageIndex = cursor.getColumnIndexOrThrow("annualMileage");
                    int mileageIndex = cursor.getColumnIndexOrThrow("mileage");
                    int mileageDateIndex = cursor.getColumnIndexOrThrow("mileageDate");
                    int startDateIndex = cursor.getColumnIndexOrThrow("startDate");
                    int ownershipSartDateIndex = cursor.getColumnIndexOrThrow("ownershipSartDate");
                    int ownershipEndDateIndex = cursor.getColumnIndexOrThrow("ownershipEndDate");
                    int updateDateIndex = cursor.getColumnIndexOrThrow("updateDate");
                    int connectedIndex = cursor.getColumnIndexOrThrow("connected");
                    int serviceStatusIndex = cursor.getColumnIndexOrThrow("serviceStatus");
                    int serviceEndDateIndex = cursor.getColumnIndexOrThrow("serviceEndDate");
                    int serviceMappingIndex = cursor.getColumnIndexOrThrow("serviceMapping");
                    int privacyModeStatusIndex = cursor.getColumnIndexOrThrow("privacyModeStatus");
                    int isPboActivatedIndex = cursor.getColumnIndexOrThrow("isPboActivated");
                    int privacyModeLastUpdateIndex = cursor.getColumnIndexOrThrow("privacyModeLastUpdate");
                    int vehicleDetailsIndex = cursor.getColumnIndexOrThrow("vehicleDetails");
                    int carGatewayIndex = cursor.getColumnIndexOrThrow("carGateway");
                    int pairingMethodIndex = cursor.getColumnIndexOrThrow("pairingMethod");
                    int roleIndex = cursor.getColumnIndexOrThrow("role");
                    int dealerNameIndex = cursor.getColumnIndexOrThrow("dealerName");
                    int createdDateIndex = cursor.getColumnIndexOrThrow("createdDate");
                    int lastModifiedDateIndex = cursor.getColumnIndexOrThrow("lastModifiedDate");
                    int dealerIdIndex = cursor.getColumnIndexOrThrow("dealerId");
                    int codeIndex = cursor.getColumnIndexOrThrow("code");
                    int labelIndex = cursor.getColumnIndexOrThrow("label");
                    int groupIndex = cursor.getColumnIndexOrThrow("group");
                    // moveToFirst is false for an empty result, which leads to the null below.
                    // When several rows share a vin, only the first one is turned into a Car.
                    if (cursor.moveToFirst()) {
                        String vin = cursor.getString(vinIndex);
                        String brand = cursor.getString(brandIndex);
                        String garageBrand = cursor.getString(garageBrandIndex);
                        String linkType = cursor.getString(linkTypeIndex);
                        String country = cursor.getString(countryIndex);
                        String annualMileage = cursor.getString(annualMileageIndex);
                        String mileage = cursor.getString(mileageIndex);
                        String mileageDate = cursor.getString(mileageDateIndex);
                        String startDate = cursor.getString(startDateIndex);
                        String ownershipSartDate = cursor.getString(ownershipSartDateIndex);
                        String ownershipEndDate = cursor.getString(ownershipEndDateIndex);
                        // Reverses DateFormats.fromDateTime from the binders.
                        Date updateDate = DateFormats.toDateTime(cursor.getString(updateDateIndex));
                        // Checking isNull first keeps a stored NULL as null instead of reading it
                        // as a number, so the three states written by the binder survive the round
                        // trip.
                        Integer connectedValue = cursor.isNull(connectedIndex) ? null : Integer.valueOf(cursor.getInt(connectedIndex));
                        // Stored 1 gives true, 0 gives false, and any other non-zero value, for
                        // example 2, also gives true.
                        Boolean connected = connectedValue == null ? null : Boolean.valueOf(connectedValue.intValue() != 0);
                        // Whatever the converter returns for an unknown or NULL text is passed
                        // straight into the Car.
                        ServiceStatusEnum serviceStatus = CarDaoImpl.this.serviceStatusConverter.stringToServiceStatusEnum(cursor.getString(serviceStatusIndex));
                        Date serviceEndDate = DateFormats.toDateTime(cursor.getString(serviceEndDateIndex));
                        List<Integer> serviceMapping = CarDaoImpl.this.carConverters.stringToInts(cursor.getString(serviceMappingIndex));
                        String privacyModeStatus = cursor.getString(privacyModeStatusIndex);
                        // Same null-preserving read as connected, written as an if statement.
                        if (cursor.isNull(isPboActivatedIndex)) {
                            pboValue = null;
                        } else {
                            pboValue = Integer.valueOf(cursor.getInt(isPboActivatedIndex));
                        }
                        Boolean pboActivated = pboValue == null ? null : Boolean.valueOf(pboValue.intValue() != 0);
                        String privacyModeLastUpdate = cursor.getString(privacyModeLastUpdateIndex);
                        VehicleDetails vehicleDetails = CarDaoImpl.this.carConverters.fromVehicleDetails(cursor.getString(vehicleDetailsIndex));
                        // A Connectivity is rebuilt if either column holds a value. For example, a
                        // stored gateway with a NULL pairing method gives an object whose pairing
                        // method is null.
                        if (cursor.isNull(carGatewayIndex) && cursor.isNull(pairingMethodIndex)) {
                            connectivity = null;
                        } else {
                            connectivity = new Connectivity(cursor.getString(carGatewayIndex), cursor.getString(pairingMethodIndex));
                        }
                        // A driver exists only when role is not NULL, which matches the binder
                        // storing NULL for both a null driver and a null role.
                        if (!cursor.isNull(roleIndex)) {
                            connectedDriver = new ConnectedDriver(cursor.getString(roleIndex));
                        } else {
                            connectedDriver = null;
                        }
                        // The dealer is null only when all four of its columns are NULL; any
                        // single value rebuilds a dealer with the remaining fields null.
                        if (cursor.isNull(dealerNameIndex) && cursor.isNull(createdDateIndex) && cursor.isNull(lastModifiedDateIndex) && cursor.isNull(dealerIdIndex)) {
                            preferredDealer = null;
                        } else {
                            preferredDealer = new PreferredDealer(cursor.getString(dealerNameIndex), cursor.getString(createdDateIndex), cursor.getString(lastModifiedDateIndex), cursor.getString(dealerIdIndex));
                        }
                        // The same all-NULL rule applies to the cancellation reason's three
                        // columns.
                        if (cursor.isNull(codeIndex) && cursor.isNull(labelIndex) && cursor.isNull(groupIndex)) {
                            carSegment = null;
                        } else {
                            carSegment = new CarSegment(cursor.getString(codeIndex), cursor.getString(labelIndex), cursor.getString(groupIndex));
                        }
                        // The Car constructor takes its arguments in a different order from the
                        // columns: connectivity, driver, dealer and cancellation reason come
                        // before vehicleDetails, which is column 20 but the last argument here.
                        car = new Car(vin, brand, garageBrand, linkType, country, annualMileage, mileage, mileageDate, startDate, ownershipSartDate, ownershipEndDate, updateDate, connected, serviceStatus, serviceEndDate, serviceMapping, privacyModeStatus, pboActivated, privacyModeLastUpdate, connectivity, connectedDriver, preferredDealer, carSegment, vehicleDetails);
                    } else {
                        car = null;
                    }
                    return car;
                } finally {
                    // Closes the cursor on both the normal path and when a column lookup or
                    // converter throws.
                    cursor.close();
                }
            }

            // The pooled query is handed back only when this callable is garbage-collected. Until
            // then every rerun of call() reuses the same bound query.
            @Override
            protected final void finalize() {
                roomQuery.release();
            }

            // Each call opens a fresh cursor, so a rerun after a table change sees the current
            // rows.
            @Override
            public final Car call() throws Exception {
                return loadCar();
            }
        });
    }

    /**
     * Runs the lookup once per subscription without watching the table. An absent vin yields null,
     * which Maybe.fromCallable turns into completion without a value; an exception from the cursor
     * or a converter reaches the subscriber as onError.
     */
    @Override
    public final Maybe<Car> findCarByVin(String vin) {
        // Bound here once; every subscription to the returned Maybe runs the same bound query.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM Cars WHERE vin = ?", 1);
        if (vin == null) {
            // marks argument 1 as a NULL binding
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, vin);
        }
        // Maybe.fromCallable treats a null return as empty, which is how the missing-row case is
        // reported.
        return Maybe.fromCallable(new Callable<Car>() {
            private Car loadCar() throws Exception {
                Integer pboValue;
                Car car;
                Connectivity connectivity;
                ConnectedDriver connectedDriver;
                PreferredDealer preferredDealer;
                CarSegment carSegment;
                // Same single-row read as in getCarByVin, with no transaction.
                Cursor cursor = CarDaoImpl.this.database.query(roomQuery);
                try {
                    int vinIndex = cursor.getColumnIndexOrThrow("vin");
                    int brandIndex = cursor.getColumnIndexOrThrow("brand");
                    int garageBrandIndex = cursor.getColumnIndexOrThrow("garageBrand");
                    int linkTypeIndex = cursor.getColumnIndexOrThrow("linkType");
                    int countryIndex = cursor.getColumnIndexOrThrow("country");
                    int annualMileageIndex = cursor.getColumnIndexOrThrow("annualMileage");
                    int mileageIndex = cursor.getColumnIndexOrThrow("mileage");
                    int mileageDateIndex = cursor.getColumnIndexOrThrow("mileageDate");
                    int startDateIndex = cursor.getColumnIndexOrThrow("startDate");
                    int ownershipSartDateIndex = cursor.getColumnIndexOrThrow("ownershipSartDate");
                    int ownershipEndDateIndex = cursor.getColumnIndexOrThrow("ownershipEndDate");
                    int updateDateIndex = cursor.getColumnIndexOrThrow("updateDate");
                    int connectedIndex = cursor.getColumnIndexOrThrow("connected");
                    int serviceStatusIndex = cursor.getColumnIndexOrThrow("serviceStatus");
                    int serviceEndDateIndex = cursor.getColumnIndexOrThrow("serviceEndDate");
                    int serviceMappingIndex = cursor.getColumnIndexOrThrow("serviceMapping");
                    int privacyModeStatusIndex = cursor.getColumnIndexOrThrow("privacyModeStatus");
                    int isPboActivatedIndex = cursor.getColumnIndexOrThrow("isPboActivated");
                    int privacyModeLastUpdateIndex = cursor.getColumnIndexOrThrow("privacyModeLastUpdate");
                    int vehicleDetailsIndex = cursor.getColumnIndexOrThrow("vehicleDetails");
                    int carGatewayIndex = cursor.getColumnIndexOrThrow("carGateway");
                    int pairingMethodIndex = cursor.getColumnIndexOrThrow("pairingMethod");
                    int roleIndex = cursor.getColumnIndexOrThrow("role");
                    int dealerNameIndex = cursor.getColumnIndexOrThrow("dealerName");
                    int createdDateIndex = cursor.getColumnIndexOrThrow("createdDate");
                    int lastModifiedDateIndex = cursor.getColumnIndexOrThrow("lastModifiedDate");
                    int dealerIdIndex = cursor.getColumnIndexOrThrow("dealerId");
                    int codeIndex = cursor.getColumnIndexOrThrow("code");
                    int labelIndex = cursor.getColumnIndexOrThrow("label");
                    int groupIndex = cursor.getColumnIndexOrThrow("group");
                    // An empty result leaves car null, and the Maybe then completes empty.
                    if (cursor.moveToFirst()) {
                        String vin = cursor.getString(vinIndex);
                        String brand = cursor.getString(brandIndex);
                        String garageBrand = cursor.getString(garageBrandIndex);
                        String linkType = cursor.getString(linkTypeIndex);
                        String country = cursor.getString(countryIndex);
                        String annualMileage = cursor.getString(annualMileageIndex);
                        String mileage = cursor.getString(mileageIndex);
                        String mileageDate = cursor.getString(mileageDateIndex);
                        String startDate = cursor.getString(startDateIndex);
                        String ownershipSartDate = cursor.getString(ownershipSartDateIndex);
                        String ownershipEndDate = cursor.getString(ownershipEndDateIndex);
                        Date updateDate = DateFormats.toDateTime(cursor.getString(updateDateIndex));
                        Integer connectedValue = cursor.isNull(connectedIndex) ? null : Integer.valueOf(cursor.getInt(connectedIndex));
                        Boolean connected = connectedValue == null ? null : Boolean.valueOf(connectedValue.intValue() != 0);
                        ServiceStatusEnum serviceStatus = CarDaoImpl.this.serviceStatusConverter.stringToServiceStatusEnum(cursor.getString(serviceStatusIndex));
                        Date serviceEndDate = DateFormats.toDateTime(cursor.getString(serviceEndDateIndex));
                        List<Integer> serviceMapping = CarDaoImpl.this.carConverters.stringToInts(cursor.getString(serviceMappingIndex));
                        String privacyModeStatus = cursor.getString(privacyModeStatusIndex);
                        if (cursor.isNull(isPboActivatedIndex)) {
                            pboValue = null;
                        } else {
                            pboValue = Integer.valueOf(cursor.getInt(isPboActivatedIndex));
                        }
                        Boolean pboActivated = pboValue == null ? null : Boolean.valueOf(pboValue.intValue() != 0);
                        String privacyModeLastUpdate = cursor.getString(privacyModeLastUpdateIndex);
                        VehicleDetails vehicleDetails = CarDaoImpl.this.carConverters.fromVehicleDetails(cursor.getString(vehicleDetailsIndex));
                        if (cursor.isNull(carGatewayIndex) && cursor.isNull(pairingMethodIndex)) {
                            connectivity = null;
                        } else {
                            connectivity = new Connectivity(cursor.getString(carGatewayIndex), cursor.getString(pairingMethodIndex));
                        }
                        if (!cursor.isNull(roleIndex)) {
                            connectedDriver = new ConnectedDriver(cursor.getString(roleIndex));
                        } else {
                            connectedDriver = null;
                        }
                        if (cursor.isNull(dealerNameIndex) && cursor.isNull(createdDateIndex) && cursor.isNull(lastModifiedDateIndex) && cursor.isNull(dealerIdIndex)) {
                            preferredDealer = null;
                        } else {
                            preferredDealer = new PreferredDealer(cursor.getString(dealerNameIndex), cursor.getString(createdDateIndex), cursor.getString(lastModifiedDateIndex), cursor.getString(dealerIdIndex));
                        }
                        if (cursor.isNull(codeIndex) && cursor.isNull(labelIndex) && cursor.isNull(groupIndex)) {
                            carSegment = null;
                        } else {
                            carSegment = new CarSegment(cursor.getString(codeIndex), cursor.getString(labelIndex), cursor.getString(groupIndex));
                        }
                        // Same argument order as in getCarByVin, with vehicleDetails passed last.
                        car = new Car(vin, brand, garageBrand, linkType, country, annualMileage, mileage, mileageDate, startDate, ownershipSartDate, ownershipEndDate, updateDate, connected, serviceStatus, serviceEndDate, serviceMapping, privacyModeStatus, pboActivated, privacyModeLastUpdate, connectivity, connectedDriver, preferredDealer, carSegment, vehicleDetails);
                    } else {
                        car = null;
                    }
                    return car;
                } finally {
                    cursor.close();
                }
            }

            // Same release-on-finalize as in getCarByVin, tying the pooled query to the callable's
            // lifetime.
            @Override
            protected final void finalize() {
                roomQuery.release();
            }

            @Override
            public final Car call() throws Exception {
                return loadCar();
            }
        });
    }

    /**
     * Single cannot deliver a null value, so a missing row is turned into an
     * EmptyResultSetException and subscribers see onError instead of a success.
     */
    @Override
    public final Single<Car> getCarByVinSingle(String vin) {
        // Null vin behaves as in getCarByVin: nothing matches, so the Single fails.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM Cars WHERE vin = ?", 1);
        if (vin == null) {
            // marks argument 1 as a NULL binding
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, vin);
        }
        // Runs the query once per subscription without watching the table.
        return Single.fromCallable(new Callable<Car>() {
            private Car loadCar() throws Exception {
                Integer pboValue;
                Car car;
                Connectivity connectivity;
                ConnectedDriver connectedDriver;
                PreferredDealer preferredDealer;
                CarSegment carSegment;
                // Single-row read as in getCarByVin; only the handling of the empty result
                // differs.
                Cursor cursor = CarDaoImpl.this.database.query(roomQuery);
                try {
                    int vinIndex = cursor.getColumnIndexOrThrow("vin");
                    int brandIndex = cursor.getColumnIndexOrThrow("brand");
                    int garageBrandIndex = cursor.getColumnIndexOrThrow("garageBrand");
                    int linkTypeIndex = cursor.getColumnIndexOrThrow("linkType");
                    int countryIndex = cursor.getColumnIndexOrThrow("country");
                    int annualMileageIndex = cursor.getColumnIndexOrThrow("annualMileage");
                    int mileageIndex = cursor.getColumnIndexOrThrow("mileage");
                    int mileageDateIndex = cursor.getColumnIndexOrThrow("mileageDate");
                    int startDateIndex = cursor.getColumnIndexOrThrow("startDate");
                    int ownershipSartDateIndex = cursor.getColumnIndexOrThrow("ownershipSartDate");
                    int ownershipEndDateIndex = cursor.getColumnIndexOrThrow("ownershipEndDate");
                    int updateDateIndex = cursor.getColumnIndexOrThrow("updateDate");
                    int connectedIndex = cursor.getColumnIndexOrThrow("connected");
                    int serviceStatusIndex = cursor.getColumnIndexOrThrow("serviceStatus");
                    int serviceEndDateIndex = cursor.getColumnIndexOrThrow("serviceEndDate");
                    int serviceMappingIndex = cursor.getColumnIndexOrThrow("serviceMapping");
                    int privacyModeStatusIndex = cursor.getColumnIndexOrThrow("privacyModeStatus");
                    int isPboActivatedIndex = cursor.getColumnIndexOrThrow("isPboActivated");
                    int privacyModeLastUpdateIndex = cursor.getColumnIndexOrThrow("privacyModeLastUpdate");
                    int vehicleDetailsIndex = cursor.getColumnIndexOrThrow("vehicleDetails");
                    int carGatewayIndex = cursor.getColumnIndexOrThrow("carGateway");
                    int pairingMethodIndex = cursor.getColumnIndexOrThrow("pairingMethod");
                    int roleIndex = cursor.getColumnIndexOrThrow("role");
                    int dealerNameIndex = cursor.getColumnIndexOrThrow("dealerName");
                    int createdDateIndex = cursor.getColumnIndexOrThrow("createdDate");
                    int lastModifiedDateIndex = cursor.getColumnIndexOrThrow("lastModifiedDate");
                    int dealerIdIndex = cursor.getColumnIndexOrThrow("dealerId");
                    int codeIndex = cursor.getColumnIndexOrThrow("code");
                    int labelIndex = cursor.getColumnIndexOrThrow("label");
                    int groupIndex = cursor.getColumnIndexOrThrow("group");
                    if (cursor.moveToFirst()) {
                        String vin = cursor.getString(vinIndex);
                        String brand = cursor.getString(brandIndex);
                        String garageBrand = cursor.getString(garageBrandIndex);
                        String linkType = cursor.getString(linkTypeIndex);
                        String country = cursor.getString(countryIndex);
                        String annualMileage = cursor.getString(annualMileageIndex);
                        String mileage = cursor.getString(mileageIndex);
                        String mileageDate = cursor.getString(mileageDateIndex);
                        String startDate = cursor.getString(startDateIndex);
                        String ownershipSartDate = cursor.getString(ownershipSartDateIndex);
                        String ownershipEndDate = cursor.getString(ownershipEndDateIndex);
                        Date updateDate = DateFormats.toDateTime(cursor.getString(updateDateIndex));
                        Integer connectedValue = cursor.isNull(connectedIndex) ? null : Integer.valueOf(cursor.getInt(connectedIndex));
                        Boolean connected = connectedValue == null ? null : Boolean.valueOf(connectedValue.intValue() != 0);
                        ServiceStatusEnum serviceStatus = CarDaoImpl.this.serviceStatusConverter.stringToServiceStatusEnum(cursor.getString(serviceStatusIndex));
                        Date serviceEndDate = DateFormats.toDateTime(cursor.getString(serviceEndDateIndex));
                        List<Integer> serviceMapping = CarDaoImpl.this.carConverters.stringToInts(cursor.getString(serviceMappingIndex));
                        String privacyModeStatus = cursor.getString(privacyModeStatusIndex);
                        if (cursor.isNull(isPboActivatedIndex)) {
                            pboValue = null;
                        } else {
                            pboValue = Integer.valueOf(cursor.getInt(isPboActivatedIndex));
                        }
                        Boolean pboActivated = pboValue == null ? null : Boolean.valueOf(pboValue.intValue() != 0);
                        String privacyModeLastUpdate = cursor.getString(privacyModeLastUpdateIndex);
                        VehicleDetails vehicleDetails = CarDaoImpl.this.carConverters.fromVehicleDetails(cursor.getString(vehicleDetailsIndex));
                        if (cursor.isNull(carGatewayIndex) && cursor.isNull(pairingMethodIndex)) {
                            connectivity = null;
                        } else {
                            connectivity = new Connectivity(cursor.getString(carGatewayIndex), cursor.getString(pairingMethodIndex));
                        }
                        if (!cursor.isNull(roleIndex)) {
                            connectedDriver = new ConnectedDriver(cursor.getString(roleIndex));
                        } else {
                            connectedDriver = null;
                        }
                        if (cursor.isNull(dealerNameIndex) && cursor.isNull(createdDateIndex) && cursor.isNull(lastModifiedDateIndex) && cursor.isNull(dealerIdIndex)) {
                            preferredDealer = null;
                        } else {
                            preferredDealer = new PreferredDealer(cursor.getString(dealerNameIndex), cursor.getString(createdDateIndex), cursor.getString(lastModifiedDateIndex), cursor.getString(dealerIdIndex));
                        }
                        if (cursor.isNull(codeIndex) && cursor.isNull(labelIndex) && cursor.isNull(groupIndex)) {
                            carSegment = null;
                        } else {
                            carSegment = new CarSegment(cursor.getString(codeIndex), cursor.getString(labelIndex), cursor.getString(groupIndex));
                        }
                        car = new Car(vin, brand, garageBrand, linkType, country, annualMileage, mileage, mileageDate, startDate, ownershipSartDate, ownershipEndDate, updateDate, connected, serviceStatus, serviceEndDate, serviceMapping, privacyModeStatus, pboActivated, privacyModeLastUpdate, connectivity, connectedDriver, preferredDealer, carSegment, vehicleDetails);
                    } else {
                        car = null;
                    }
                    // A row was found only when car is non-null, since every path that finds a row
                    // builds a Car.
                    if (car != null) {
                        return car;
                    }
                    // The message holds the SQL text with its ? placeholder, not the vin value,
                    // because the argument is bound separately.
                    throw new EmptyResultSetException("Query returned empty result set: " + roomQuery.getSql());
                } finally {
                    // The cursor is closed even when the exception above is thrown.
                    cursor.close();
                }
            }

            @Override
            protected final void finalize() {
                roomQuery.release();
            }

            @Override
            public final Car call() throws Exception {
                return loadCar();
            }
        });
    }

    /**
     * Emits the full list on subscription and again after each change to the Cars table. An empty
     * table gives an empty list, which is non-null and so is still emitted.
     */
    @Override
    public final Flowable<List<Car>> getCars() {
        // Takes a pooled query with no arguments; it is held until the callable below is
        // finalized.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM Cars", 0);
        return RxRoom.createFlowable(this.database, new String[]{"Cars"}, new Callable<List<Car>>() {
            private List<Car> loadCars() throws Exception {
                // Wraps the whole cursor walk in a transaction so every row is read from one state
                // of the table. The transaction is marked successful only after the full list has
                // been built.
                CarDaoImpl.this.database.beginTransaction();
                try {
                    // The cursor is opened inside the transaction and closed before the
                    // transaction ends, because the inner finally runs before the outer one.
                    Cursor cursor = CarDaoImpl.this.database.query(roomQuery);
                    try {
                        // Column indices are looked up once per run and reused for every row in
                        // the loop below.
                        int vinIndex = cursor.getColumnIndexOrThrow("vin");
                        int brandIndex = cursor.getColumnIndexOrThrow("brand");
                        int garageBrandIndex = cursor.getColumnIndexOrThrow("garageBrand");
                        int linkTypeIndex = cursor.getColumnIndexOrThrow("linkType");
                        int countryIndex = cursor.getColumnIndexOrThrow("country");
                        int annualMileageIndex = cursor.getColumnIndexOrThrow("annualMileage");
                        int mileageIndex = cursor.getColumnIndexOrThrow("mileage");
                        int mileageDateIndex = cursor.getColumnIndexOrThrow("mileageDate");
                        int startDateIndex = cursor.getColumnIndexOrThrow("startDate");
                        int ownershipSartDateIndex = cursor.getColumnIndexOrThrow("ownershipSartDate");
                        int ownershipEndDateIndex = cursor.getColumnIndexOrThrow("ownershipEndDate");
                        int updateDateIndex = cursor.getColumnIndexOrThrow("updateDate");
                        int connectedIndex = cursor.getColumnIndexOrThrow("connected");
                        int serviceStatusIndex = cursor.getColumnIndexOrThrow("serviceStatus");
                        int serviceEndDateIndex = cursor.getColumnIndexOrThrow("serviceEndDate");
                        int serviceMappingIndex = cursor.getColumnIndexOrThrow("serviceMapping");
                        int privacyModeStatusIndex = cursor.getColumnIndexOrThrow("privacyModeStatus");
                        int isPboActivatedIndex = cursor.getColumnIndexOrThrow("isPboActivated");
                        int privacyModeLastUpdateIndex = cursor.getColumnIndexOrThrow("privacyModeLastUpdate");
                        int vehicleDetailsIndex = cursor.getColumnIndexOrThrow("vehicleDetails");
                        int carGatewayIndex = cursor.getColumnIndexOrThrow("carGateway");
                        int pairingMethodIndex = cursor.getColumnIndexOrThrow("pairingMethod");
                        int roleIndex = cursor.getColumnIndexOrThrow("role");
                        int dealerNameIndex = cursor.getColumnIndexOrThrow("dealerName");
                        int createdDateIndex = cursor.getColumnIndexOrThrow("createdDate");
                        int lastModifiedDateIndex = cursor.getColumnIndexOrThrow("lastModifiedDate");
                        int dealerIdIndex = cursor.getColumnIndexOrThrow("dealerId");
                        int codeIndex = cursor.getColumnIndexOrThrow("code");
                        int labelIndex = cursor.getColumnIndexOrThrow("label");
                        int groupIndex = cursor.getColumnIndexOrThrow("group");
                        // getCount presizes the list. The cursor starts before the first row, so
                        // moveToNext visits every row exactly once.
                        List<Car> cars = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String vin = cursor.getString(vinIndex);
                            String brand = cursor.getString(brandIndex);
                            String garageBrand = cursor.getString(garageBrandIndex);
                            String linkType = cursor.getString(linkTypeIndex);
                            String country = cursor.getString(countryIndex);
                            String annualMileage = cursor.getString(annualMileageIndex);
                            String mileage = cursor.getString(mileageIndex);
                            String mileageDate = cursor.getString(mileageDateIndex);
                            String startDate = cursor.getString(startDateIndex);
                            String ownershipSartDate = cursor.getString(ownershipSartDateIndex);
                            String ownershipEndDate = cursor.getString(ownershipEndDateIndex);
                            Date updateDate = DateFormats.toDateTime(cursor.getString(updateDateIndex));
                            // Null-preserving read of connected, as in the single-row readers.
                            Integer connectedValue = cursor.isNull(connectedIndex) ? null : Integer.valueOf(cursor.getInt(connectedIndex));
                            Boolean connected = connectedValue == null ? null : Boolean.valueOf(connectedValue.intValue() != 0);
                            ServiceStatusEnum serviceStatus = CarDaoImpl.this.serviceStatusConverter.stringToServiceStatusEnum(cursor.getString(serviceStatusIndex));
                            Date serviceEndDate = DateFormats.toDateTime(cursor.getString(serviceEndDateIndex));
                            List<Integer> serviceMapping = CarDaoImpl.this.carConverters.stringToInts(cursor.getString(serviceMappingIndex));
                            String privacyModeStatus = cursor.getString(privacyModeStatusIndex);
                            // Same non-zero rule for isPboActivated: NULL stays null, 0 is false,
                            // anything else is true.
                            Integer pboValue = cursor.isNull(isPboActivatedIndex) ? null : Integer.valueOf(cursor.getInt(isPboActivatedIndex));
                            Boolean pboActivated = pboValue == null ? null : Boolean.valueOf(pboValue.intValue() != 0);
                            String privacyModeLastUpdate = cursor.getString(privacyModeLastUpdateIndex);
                            VehicleDetails vehicleDetails = CarDaoImpl.this.carConverters.fromVehicleDetails(cursor.getString(vehicleDetailsIndex));
                            // The nested objects follow the same all-NULL rules as in getCarByVin,
                            // written as conditional expressions.
                            Connectivity connectivity = (cursor.isNull(carGatewayIndex) && cursor.isNull(pairingMethodIndex)) ? null : new Connectivity(cursor.getString(carGatewayIndex), cursor.getString(pairingMethodIndex));
                            ConnectedDriver connectedDriver = cursor.isNull(roleIndex) ? null : new ConnectedDriver(cursor.getString(roleIndex));
                            PreferredDealer preferredDealer = (cursor.isNull(dealerNameIndex) && cursor.isNull(createdDateIndex) && cursor.isNull(lastModifiedDateIndex) && cursor.isNull(dealerIdIndex)) ? null : new PreferredDealer(cursor.getString(dealerNameIndex), cursor.getString(createdDateIndex), cursor.getString(lastModifiedDateIndex), cursor.getString(dealerIdIndex));
                            CarSegment carSegment = (cursor.isNull(codeIndex) && cursor.isNull(labelIndex) && cursor.isNull(groupIndex)) ? null : new CarSegment(cursor.getString(codeIndex), cursor.getString(labelIndex), cursor.getString(groupIndex));
                            // Rows are added in cursor order; SELECT * has no ORDER BY, so that
                            // order is whatever SQLite returns.
                            cars.add(new Car(vin, brand, garageBrand, linkType, country, annualMileage, mileage, mileageDate, startDate, ownershipSartDate, ownershipEndDate, updateDate, connected, serviceStatus, serviceEndDate, serviceMapping, privacyModeStatus, pboActivated, privacyModeLastUpdate, connectivity, connectedDriver, preferredDealer, carSegment, vehicleDetails));
                        }
                        // Reached only after every row has converted without an exception.
                        CarDaoImpl.this.database.setTransactionSuccessful();
                        return cars;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Runs after the inner finally has closed the cursor, whether or not the read
                    // succeeded.
                    CarDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            protected final void finalize() {
                // The query is held and reused across every rerun until this callable is
                // collected.
                roomQuery.release();
            }

            @Override
            public final List<Car> call() throws Exception {
                return loadCars();
            }
        });
    }

    /**
     * Blocking version of getCars that runs on the caller's thread. It uses a fresh pooled query
     * for each call and releases it before returning, unlike the Rx readers, which keep theirs
     * until finalization.
     */
    @Override
    public final List<Car> getCarsSimple() {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM Cars", 0);
        // Reads inside a transaction so the list reflects a single state of the table, as in
        // getCars.
        this.database.beginTransaction();
        try {
            Cursor cursor = this.database.query(roomQuery);
            try {
                int vinIndex = cursor.getColumnIndexOrThrow("vin");
                int brandIndex = cursor.getColumnIndexOrThrow("brand");
                int garageBrandIndex = cursor.getColumnIndexOrThrow("garageBrand");
                int linkTypeIndex = cursor.getColumnIndexOrThrow("linkType");
                int countryIndex = cursor.getColumnIndexOrThrow("country");
                int annualMileageIndex = cursor.getColumnIndexOrThrow("annualMileage");
                int mileageIndex = cursor.getColumnIndexOrThrow("mileage");
                int mileageDateIndex = cursor.getColumnIndexOrThrow("mileageDate");
                int startDateIndex = cursor.getColumnIndexOrThrow("startDate");
                int ownershipSartDateIndex = cursor.getColumnIndexOrThrow("ownershipSartDate");
                int ownershipEndDateIndex = cursor.getColumnIndexOrThrow("ownershipEndDate");
                int updateDateIndex = cursor.getColumnIndexOrThrow("updateDate");
                int connectedIndex = cursor.getColumnIndexOrThrow("connected");
                int serviceStatusIndex = cursor.getColumnIndexOrThrow("serviceStatus");
                int serviceEndDateIndex = cursor.getColumnIndexOrThrow("serviceEndDate");
                int serviceMappingIndex = cursor.getColumnIndexOrThrow("serviceMapping");
                int privacyModeStatusIndex = cursor.getColumnIndexOrThrow("privacyModeStatus");
                int isPboActivatedIndex = cursor.getColumnIndexOrThrow("isPboActivated");
                int privacyModeLastUpdateIndex = cursor.getColumnIndexOrThrow("privacyModeLastUpdate");
                int vehicleDetailsIndex = cursor.getColumnIndexOrThrow("vehicleDetails");
                int carGatewayIndex = cursor.getColumnIndexOrThrow("carGateway");
                int pairingMethodIndex = cursor.getColumnIndexOrThrow("pairingMethod");
                int roleIndex = cursor.getColumnIndexOrThrow("role");
                int dealerNameIndex = cursor.getColumnIndexOrThrow("dealerName");
                int createdDateIndex = cursor.getColumnIndexOrThrow("createdDate");
                int lastModifiedDateIndex = cursor.getColumnIndexOrThrow("lastModifiedDate");
                int dealerIdIndex = cursor.getColumnIndexOrThrow("dealerId");
                int codeIndex = cursor.getColumnIndexOrThrow("code");
                int labelIndex = cursor.getColumnIndexOrThrow("label");
                int groupIndex = cursor.getColumnIndexOrThrow("group");
                // An empty table returns an empty list, never null.
                List<Car> cars = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String vin = cursor.getString(vinIndex);
                    String brand = cursor.getString(brandIndex);
                    String garageBrand = cursor.getString(garageBrandIndex);
                    String linkType = cursor.getString(linkTypeIndex);
                    String country = cursor.getString(countryIndex);
                    String annualMileage = cursor.getString(annualMileageIndex);
                    String mileage = cursor.getString(mileageIndex);
                    String mileageDate = cursor.getString(mileageDateIndex);
                    String startDate = cursor.getString(startDateIndex);
                    String ownershipSartDate = cursor.getString(ownershipSartDateIndex);
                    String ownershipEndDate = cursor.getString(ownershipEndDateIndex);
                    Date updateDate = DateFormats.toDateTime(cursor.getString(updateDateIndex));
                    Integer connectedValue = cursor.isNull(connectedIndex) ? null : Integer.valueOf(cursor.getInt(connectedIndex));
                    Boolean connected = connectedValue == null ? null : Boolean.valueOf(connectedValue.intValue() != 0);
                    // The converters are reached through this directly, since no inner class is
                    // involved.
                    ServiceStatusEnum serviceStatus = this.serviceStatusConverter.stringToServiceStatusEnum(cursor.getString(serviceStatusIndex));
                    Date serviceEndDate = DateFormats.toDateTime(cursor.getString(serviceEndDateIndex));
                    List<Integer> serviceMapping = this.carConverters.stringToInts(cursor.getString(serviceMappingIndex));
                    String privacyModeStatus = cursor.getString(privacyModeStatusIndex);
                    Integer pboValue = cursor.isNull(isPboActivatedIndex) ? null : Integer.valueOf(cursor.getInt(isPboActivatedIndex));
                    Boolean pboActivated = pboValue == null ? null : Boolean.valueOf(pboValue.intValue() != 0);
                    String privacyModeLastUpdate = cursor.getString(privacyModeLastUpdateIndex);
                    VehicleDetails vehicleDetails = this.carConverters.fromVehicleDetails(cursor.getString(vehicleDetailsIndex));
                    Connectivity connectivity = (cursor.isNull(carGatewayIndex) && cursor.isNull(pairingMethodIndex)) ? null : new Connectivity(cursor.getString(carGatewayIndex), cursor.getString(pairingMethodIndex));
                    ConnectedDriver connectedDriver = cursor.isNull(roleIndex) ? null : new ConnectedDriver(cursor.getString(roleIndex));
                    PreferredDealer preferredDealer = (cursor.isNull(dealerNameIndex) && cursor.isNull(createdDateIndex) && cursor.isNull(lastModifiedDateIndex) && cursor.isNull(dealerIdIndex)) ? null : new PreferredDealer(cursor.getString(dealerNameIndex), cursor.getString(createdDateIndex), cursor.getString(lastModifiedDateIndex), cursor.getString(dealerIdIndex));
                    CarSegment carSegment = (cursor.isNull(codeIndex) && cursor.isNull(labelIndex) && cursor.isNull(groupIndex)) ? null : new CarSegment(cursor.getString(codeIndex), cursor.getString(labelIndex), cursor.getString(groupIndex));
                    // Builds each Car with the same argument order as the other readers.
                    cars.add(new Car(vin, brand, garageBrand, linkType, country, annualMileage, mileage, mileageDate, startDate, ownershipSartDate, ownershipEndDate, updateDate, connected, serviceStatus, serviceEndDate, serviceMapping, privacyModeStatus, pboActivated, privacyModeLastUpdate, connectivity, connectedDriver, preferredDealer, carSegment, vehicleDetails));
                }
                // Marked successful only after every row has been read.
                this.database.setTransactionSuccessful();
                return cars;
            } finally {
                cursor.close();
                // Releasing the query right after closing the cursor returns it to the pool on
                // every exit, including exceptions thrown while reading rows.
                roomQuery.release();
            }
        } finally {
            // Ends the transaction last, after the cursor and the query are already released.
            this.database.endTransaction();
        }
    }

    /**
     * Reads all cars once per subscription without watching the table. Because the callable always
     * returns a list, an empty table yields a successful Maybe with an empty list, never an empty
     * completion.
     */
    @Override
    public final Maybe<List<Car>> getCarsMaybe() {
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM Cars", 0);
        // A failure in the query or a converter reaches the subscriber as onError.
        return Maybe.fromCallable(new Callable<List<Car>>() {
            private List<Car> loadCars() throws Exception {
                // Same transaction pattern as getCars: the cursor walk runs inside one
                // transaction, marked successful only after the whole list is built.
                CarDaoImpl.this.database.beginTransaction();
                try {
                    Cursor cursor = CarDaoImpl.this.database.query(roomQuery);
                    try {
                        int vinIndex = cursor.getColumnIndexOrThrow("vin");
                        int brandIndex = cursor.getColumnIndexOrThrow("brand");
                        int garageBrandIndex = cursor.getColumnIndexOrThrow("garageBrand");
                        int linkTypeIndex = cursor.getColumnIndexOrThrow("linkType");
                        int countryIndex = cursor.getColumnIndexOrThrow("country");
                        int annualMileageIndex = cursor.getColumnIndexOrThrow("annualMileage");
                        int mileageIndex = cursor.getColumnIndexOrThrow("mileage");
                        int mileageDateIndex = cursor.getColumnIndexOrThrow("mileageDate");
                        int startDateIndex = cursor.getColumnIndexOrThrow("startDate");
                        int ownershipSartDateIndex = cursor.getColumnIndexOrThrow("ownershipSartDate");
                        int ownershipEndDateIndex = cursor.getColumnIndexOrThrow("ownershipEndDate");
                        int updateDateIndex = cursor.getColumnIndexOrThrow("updateDate");
                        int connectedIndex = cursor.getColumnIndexOrThrow("connected");
                        int serviceStatusIndex = cursor.getColumnIndexOrThrow("serviceStatus");
                        int serviceEndDateIndex = cursor.getColumnIndexOrThrow("serviceEndDate");
                        int serviceMappingIndex = cursor.getColumnIndexOrThrow("serviceMapping");
                        int privacyModeStatusIndex = cursor.getColumnIndexOrThrow("privacyModeStatus");
                        int isPboActivatedIndex = cursor.getColumnIndexOrThrow("isPboActivated");
                        int privacyModeLastUpdateIndex = cursor.getColumnIndexOrThrow("privacyModeLastUpdate");
                        int vehicleDetailsIndex = cursor.getColumnIndexOrThrow("vehicleDetails");
                        int carGatewayIndex = cursor.getColumnIndexOrThrow("carGateway");
                        int pairingMethodIndex = cursor.getColumnIndexOrThrow("pairingMethod");
                        int roleIndex = cursor.getColumnIndexOrThrow("role");
                        int dealerNameIndex = cursor.getColumnIndexOrThrow("dealerName");
                        int createdDateIndex = cursor.getColumnIndexOrThrow("createdDate");
                        int lastModifiedDateIndex = cursor.getColumnIndexOrThrow("lastModifiedDate");
                        int dealerIdIndex = cursor.getColumnIndexOrThrow("dealerId");
                        int codeIndex = cursor.getColumnIndexOrThrow("code");
                        int labelIndex = cursor.getColumnIndexOrThrow("label");
                        int groupIndex = cursor.getColumnIndexOrThrow("group");
                        // Presized from getCount; an empty result still produces a non-null list.
                        List<Car> cars = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String vin = cursor.getString(vinIndex);
                            String brand = cursor.getString(brandIndex);
                            String garageBrand = cursor.getString(garageBrandIndex);
                            String linkType = cursor.getString(linkTypeIndex);
                            String country = cursor.getString(countryIndex);
                            String annualMileage = cursor.getString(annualMileageIndex);
                            String mileage = cursor.getString(mileageIndex);
                            String mileageDate = cursor.getString(mileageDateIndex);
                            String startDate = cursor.getString(startDateIndex);
                            String ownershipSartDate = cursor.getString(ownershipSartDateIndex);
                            String ownershipEndDate = cursor.getString(ownershipEndDateIndex);
                            Date updateDate = DateFormats.toDateTime(cursor.getString(updateDateIndex));
                            Integer connectedValue = cursor.isNull(connectedIndex) ? null : Integer.valueOf(cursor.getInt(connectedIndex));
                            Boolean connected = connectedValue == null ? null : Boolean.valueOf(connectedValue.intValue() != 0);
                            ServiceStatusEnum serviceStatus = CarDaoImpl.this.serviceStatusConverter.stringToServiceStatusEnum(cursor.getString(serviceStatusIndex));
                            Date serviceEndDate = DateFormats.toDateTime(cursor.getString(serviceEndDateIndex));
                            List<Integer> serviceMapping = CarDaoImpl.this.carConverters.stringToInts(cursor.getString(serviceMappingIndex));
                            String privacyModeStatus = cursor.getString(privacyModeStatusIndex);
                            Integer pboValue = cursor.isNull(isPboActivatedIndex) ? null : Integer.valueOf(cursor.getInt(isPboActivatedIndex));
                            Boolean pboActivated = pboValue == null ? null : Boolean.valueOf(pboValue.intValue() != 0);
                            String privacyModeLastUpdate = cursor.getString(privacyModeLastUpdateIndex);
                            VehicleDetails vehicleDetails = CarDaoImpl.this.carConverters.fromVehicleDetails(cursor.getString(vehicleDetailsIndex));
                            Connectivity connectivity = (cursor.isNull(carGatewayIndex) && cursor.isNull(pairingMethodIndex)) ? null : new Connectivity(cursor.getString(carGatewayIndex), cursor.getString(pairingMethodIndex));
                            ConnectedDriver connectedDriver = cursor.isNull(roleIndex) ? null : new ConnectedDriver(cursor.getString(roleIndex));
                            PreferredDealer preferredDealer = (cursor.isNull(dealerNameIndex) && cursor.isNull(createdDateIndex) && cursor.isNull(lastModifiedDateIndex) && cursor.isNull(dealerIdIndex)) ? null : new PreferredDealer(cursor.getString(dealerNameIndex), cursor.getString(createdDateIndex), cursor.getString(lastModifiedDateIndex), cursor.getString(dealerIdIndex));
                            CarSegment carSegment = (cursor.isNull(codeIndex) && cursor.isNull(labelIndex) && cursor.isNull(groupIndex)) ? null : new CarSegment(cursor.getString(codeIndex), cursor.getString(labelIndex), cursor.getString(groupIndex));
                            cars.add(new Car(vin, brand, garageBrand, linkType, country, annualMileage, mileage, mileageDate, startDate, ownershipSartDate, ownershipEndDate, updateDate, connected, serviceStatus, serviceEndDate, serviceMapping, privacyModeStatus, pboActivated, privacyModeLastUpdate, connectivity, connectedDriver, preferredDealer, carSegment, vehicleDetails));
                        }
                        // Only reached when every row converted without throwing.
                        CarDaoImpl.this.database.setTransactionSuccessful();
                        return cars;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    CarDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            protected final void finalize() {
                // The pooled query lives until this callable is collected, so repeated
                // subscriptions share it.
                roomQuery.release();
            }

            @Override
            public final List<Car> call() throws Exception {
                // Every subscription opens a new cursor through loadCars, so it sees the rows as
                // they are at that moment.
                return loadCars();
            }
        });
    }
}
