package jp.torberia.reaction.training.shoot

/**
 * One ranking row, as bound by ItemListAdapter.
 */
data class ListElement(var rank: String, var name: String, var score: Long, var uuid: String)
