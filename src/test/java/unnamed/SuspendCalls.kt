package unnamed

import kotlinx.coroutines.runBlocking

// Test helpers: FeedClient calls that answer a Result (not callable from Java), giving the failure or null.
fun renameFailure(client: FeedClient, id: String, title: String) = runBlocking { client.renameFeed(id, title).exceptionOrNull() }

fun deleteFailure(client: FeedClient, id: String) = runBlocking { client.deleteFeed(id).exceptionOrNull() }
