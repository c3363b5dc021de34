// Stands in for the Cast SDK's internal channel state that asks for receiver status by namespace (play-services-cast internals).
package castinternal

class ChannelState
