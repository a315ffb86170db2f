/*
 * Each run() writes one debug entry under the Initialization tag; with moduleName "Push" the
 * message reads "Module Push initialized". It holds no other state.
 */
package co.brimevio.plus.init;

import co.brimevio.plus.utils.log.BrimevioLogger;

/**
 * Logs a module initialization event
 */
public final class ModuleInitializedAction implements io.reactivex.functions.Action {

    public final String moduleName;

    public ModuleInitializedAction(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override
    public final void run() {
        BrimevioLogger.instance.d("Initialization", "Module " + moduleName + " initialized");
    }
}
