/*
 * Extends AppUpdateInfo without adding any members of its own.
 */
package app.model2;

public interface ChainedGetter extends AppUpdateInfo {

}
