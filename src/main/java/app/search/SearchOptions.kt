package app.search

/** The options an SSDP search's receiving loop hands to SessionState.handlePacket with each answer. */
class SearchOptions
