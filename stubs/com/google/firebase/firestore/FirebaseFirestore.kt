// Stand-in for the Firebase Firestore SDK and its server (not served here): one in-memory store per
// process that really adds, sets, updates and filters documents, answering with Play services tasks.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseFirestore private constructor() {
    private val collections = HashMap<String, MutableMap<String, Map<String, Any?>>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun documents(path: String) = collections.getOrPut(path) { LinkedHashMap() }

    companion object {
        private val store = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = store
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val field: String? = null,
    private val value: Any? = null
) {
    fun get(): Task<QuerySnapshot> {
        // Answers from memory with an already completed task, where the real get() completes later
        // after a server or cache read.
        val documents = firestore.documents(path)
            .filter { field == null || it.value[field] == value }
            .map { QueryDocumentSnapshot(it.key, HashMap(it.value)) }
        return Tasks.forResult(QuerySnapshot(documents))
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path) {

    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val document = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20))
        firestore.documents(path)[document.id] = HashMap(data)
        return Tasks.forResult(document)
    }

    fun document(documentPath: String) = DocumentReference(firestore, path, documentPath)

    fun whereEqualTo(field: String, value: Any?) = Query(firestore, path, field, value)
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String,
    val id: String
) {
    fun set(data: Map<String, Any?>): Task<Void> {
        firestore.documents(path)[id] = HashMap(data)
        return Tasks.forResult(null)
    }

    fun update(field: String, value: Any?): Task<Void> {
        val documents = firestore.documents(path)
        val document = documents[id]
            ?: return Tasks.forException(IllegalStateException("NOT_FOUND: no document $path/$id"))
        documents[id] = HashMap(document).apply { put(field, value) }
        return Tasks.forResult(null)
    }
}

class QuerySnapshot internal constructor(private val documents: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {
    override fun iterator() = documents.iterator()
}

class QueryDocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>)
