package app.dialogs

import dialogs.data.Answer
import dialogs.data.DialogsAvatars
import dialogs.data.DialogsLevel
import dialogs.data.DialogsQuestion
import dialogs.data.DialogsResponse

/*
 * The dialogs screen reads the server model (dialogs.data) under the names of its own model: a
 * level's questions are its requests, a question is found by its id as the step, an answer leads
 * to the request its next question id names, and the avatars are the response's details.
 */

/** The level's questions, each a bot line with the answers to it. */
val DialogsLevel.requests: List<DialogsQuestion> get() = questions

/** The question the level starts with. */
val DialogsLevel.startStep: Int get() = firstQuestionId

/** Position of the level in the list. */
val DialogsLevel.order: Int get() = number

/** A question is addressed by its id. */
val DialogsQuestion.step: Int get() = id

/** The bot's line for this question. */
val DialogsQuestion.message: String get() = text

/** The question a LOAD answer goes on to. */
val Answer.requestId: Int get() = nextQuestionId

/** The avatars of the game. */
val DialogsResponse.details: DialogsAvatars get() = avatars

/** Avatars the bot is drawn with. */
val DialogsAvatars.avatars: List<String> get() = bot

/** Avatars the player is drawn with. */
val DialogsAvatars.gamerAvatars: List<String> get() = gamer
