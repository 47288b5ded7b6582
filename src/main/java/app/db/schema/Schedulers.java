/*
 * Hands pending work from the database to a list of schedulers, split into two groups. Inside one
 * transaction it reads two lists of eligible work through the object returned by workSpecDao, and
 * it stamps each item of the first list with one shared time. After the transaction ends, the
 * first list goes to schedulers that report limited slots and the second list goes to the rest.
 */
package app.db.schema;

import androidx.work.impl.WorkDatabase;
import androidx.work.Logger;

import model.WorkSpec;
import model.DialogUserBinding;
import androidx.work.Configuration;

import java.util.List;

public abstract class Schedulers {
    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    public static void scheduleWork(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> list) {
        // A null or empty scheduler list returns before any database access, so no work gets a
        // schedule time.
        if (list == null || list.size() == 0) {
            return;
        }
        DialogUserBinding dialogUserBinding = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        List<WorkSpec> eligibleWorkForScheduling;
        List<WorkSpec> allEligibleWorkSpecsForScheduling;
        try {
            eligibleWorkForScheduling = dialogUserBinding.getEligibleWorkForScheduling(configuration.h);
            allEligibleWorkSpecsForScheduling = dialogUserBinding.getAllEligibleWorkSpecsForScheduling();
            if (eligibleWorkForScheduling.size() > 0) {
                // The time is read once, so every work spec stamped in this pass gets the same
                // last scheduled time.
                long currentTimeMillis = System.currentTimeMillis();
                for (WorkSpec workSpec : eligibleWorkForScheduling) {
                    dialogUserBinding.setLastScheduledTime(currentTimeMillis, workSpec.id);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            // If a read throws, setTransactionSuccessful is skipped, the stamps roll back and no
            // scheduler is called.
            workDatabase.endTransaction();
        }
        // Schedulers with limited slots only get the work that fits the configured limit.
        if (eligibleWorkForScheduling.size() > 0) {
            WorkSpec[] workSpecArr = eligibleWorkForScheduling.toArray(new WorkSpec[eligibleWorkForScheduling.size()]);
            for (Scheduler scheduler : list) {
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(workSpecArr);
                }
            }
        }
        // The other schedulers still get this full list even when the first list was empty.
        if (allEligibleWorkSpecsForScheduling.size() > 0) {
            WorkSpec[] workSpecArr2 = allEligibleWorkSpecsForScheduling.toArray(new WorkSpec[allEligibleWorkSpecsForScheduling.size()]);
            for (Scheduler scheduler2 : list) {
                if (!scheduler2.hasLimitedSchedulingSlots()) {
                    scheduler2.schedule(workSpecArr2);
                }
            }
        }
    }
}
