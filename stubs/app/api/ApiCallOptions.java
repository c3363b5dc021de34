package app.api;

/** Stands in for Play services' options of an API call as R8 merged them; the merged logger constructor takes and drops them. */
public class ApiCallOptions {
}
