package profile;

import java.io.Serializable;

/** Stands in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback in the shape R8 left it. */
public interface InstallDiagnostics {
    void onInstallResult(int resultCode, Serializable response);

    void onProfileCompressed();
}
