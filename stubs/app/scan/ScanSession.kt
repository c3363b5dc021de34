// Stands in for the state of a discovery session in a discovery version that is not in the tree: its view model and device registry.
package app.scan

class ScanSession(val viewModel: Any?, val registry: Any?)
