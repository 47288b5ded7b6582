package app.messages

/** MenuLambda as the preview names it: its kind 2 redraws a row once the row's date separator is loaded. */
typealias SeparatorCallback = MenuLambda
