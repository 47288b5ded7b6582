package app.reactions

/** What the reaction popup reports: the chosen reaction, or null for its "+" button. */
fun interface ReactionListener {
    fun onReact(reaction: Reaction?)
}
