/*
 * Builds one signal-related object per call to c(), chosen by kind. Kind 0 makes an
 * AppSignalGenerator with the configured signal ids, kind 1 an ItemRowBinding, and any other value
 * an AdSignalProvider. factoryInput is cast differently per kind: it must be a bf for kinds 0 and
 * 1 and a jD otherwise, or a ClassCastException follows.
 */
package app.ads.signals;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.A7_2;
import com.google.android.gms.internal.ads.Cs;
import com.google.android.gms.internal.ads.E7_2;
import com.google.android.gms.internal.ads.Rk;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.jD;
import com.google.android.gms.internal.ads.kD;
import com.google.android.gms.internal.ads.pD;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.vd;

import adsettings.AdsSettings;
import query.ItemRowBinding;

public final class SignalServiceFactory implements kD {

    public final pD factoryInput;
    public final bf provider;
    public final int kind;

    public SignalServiceFactory(bf provider, pD factoryInput, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.factoryInput = factoryInput;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0: {
                Context context = this.provider.a();
                A7_2 flag = E7_2.a;
                // Each call creates a fresh generator, so its one-time collection runs once per
                // generator, not once overall.
                AppSignalGenerator generator = new AppSignalGenerator(
                        context, AdsSettings.instance.sources.getSignalIds(),
                        ((bf) this.factoryInput).b()
                );
                return generator;
            }
            case 1: {
                ItemRowBinding querySignal = new ItemRowBinding(
                        ((Context) this.provider.c()), ((VersionInfoParcel) ((bf)
                        this.factoryInput).c())
                );
                return querySignal;
            }
            default: {
                Context context = this.provider.a();
                Rk signalServiceConfig = ((Rk) ((jD) this.factoryInput).c());
                ud instance = vd.a;
                Cs.s(instance);
                AdSignalProvider signalProvider = new AdSignalProvider(context, signalServiceConfig, instance);
                return signalProvider;
            }
        }
    }
}
