// Stands in for an R8-merged library entry type (Map.Entry-like, with a value); only passed through to EntryTask.
package entries

class Entry(@JvmField val value: Any?)
