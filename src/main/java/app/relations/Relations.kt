package app.relations

/** A story's users, as the preview names the Room relation (a group of the chat's users). */
typealias MessageGroup = app.response.StoryDetailResponse

/** A story's messages, as the preview names the Room relation (the messages keyed by their story). */
typealias MessageBucket = app.response.StoryResponse
