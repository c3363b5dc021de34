/*
 * Koin module built from ModuleDefinitions with selector 1, with createdAtStart set to false.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModule {
    public static final Module module = ModuleDSLKt.module(false, (Function1) new ModuleDefinitions(1));
}
