package stubs.documents;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in of the system's documents provider for shared storage
 * (com.android.externalstorage.documents), which belongs to the host: the "primary" root is the
 * shared storage folder, a document id is "primary:" plus the path below it, as on a device. It
 * answers the documents contract's queries and calls (what DocumentFile and DocumentsContract send)
 * as a plain provider, since Robolectric hands queries on in the form DocumentsProvider refuses.
 * The launcher and the tests register it with Robolectric ({@link #register}); {@link #pickFolder}
 * is the folder picker's answer when the user picks a folder.
 */
public final class FolderDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ROOT = "primary";

    /** Registers the provider with Robolectric under the system's authority. */
    public static void register() {
        org.robolectric.Robolectric.setupContentProvider(FolderDocumentsProvider.class, AUTHORITY);
    }

    /** The picker's result for a folder given by its path below shared storage (e.g. "Android/data/x/files"). */
    public static Intent pickFolder(String path) {
        return new Intent().setData(DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT + ":" + path))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File file(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith(ROOT + ":")) throw new FileNotFoundException(documentId);
        File base = Environment.getExternalStorageDirectory();
        String path = documentId.substring(ROOT.length() + 1);
        return path.isEmpty() ? base : new File(base, path);
    }

    private static String id(File file) {
        String base = Environment.getExternalStorageDirectory().getPath();
        String path = file.getPath().substring(base.length());
        return ROOT + ":" + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static void addRow(MatrixCursor cursor, File file) {
        String mime;
        if (file.isDirectory()) {
            mime = Document.MIME_TYPE_DIR;
        } else {
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (mime == null) mime = "application/octet-stream";
        }
        int flags = Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_RENAME
            | (file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
        cursor.newRow()
            .add(Document.COLUMN_DOCUMENT_ID, id(file))
            .add(Document.COLUMN_DISPLAY_NAME, file.getName())
            .add(Document.COLUMN_MIME_TYPE, mime)
            .add(Document.COLUMN_FLAGS, flags)
            .add(Document.COLUMN_SIZE, file.length())
            .add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }

    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
        Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        try {
            File file = file(DocumentsContract.getDocumentId(uri));
            if ("children".equals(uri.getLastPathSegment())) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) addRow(cursor, child);
                }
            } else if (file.exists()) {
                addRow(cursor, file);
            }
        } catch (FileNotFoundException e) {
            // an id outside the root: no rows
        }
        return cursor;
    }

    /** DocumentsContract's calls: create, rename and delete a document; the answer carries the new document's uri. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // No permission is checked; DocumentsProvider's call enforces the caller's write grant on
        // the uri.
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        String documentId = DocumentsContract.getDocumentId(uri);
        Bundle out = new Bundle();
        try {
            String newId;
            switch (method) {
                case "android:createDocument":
                    newId = createDocument(documentId, extras.getString(Document.COLUMN_MIME_TYPE),
                        extras.getString(Document.COLUMN_DISPLAY_NAME));
                    break;
                case "android:renameDocument":
                    newId = renameDocument(documentId, extras.getString(Document.COLUMN_DISPLAY_NAME));
                    break;
                case "android:deleteDocument":
                    deleteDocument(documentId);
                    return out;
                default:
                    return super.call(method, arg, extras);
            }
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.isTreeUri(uri)
                ? DocumentsContract.buildDocumentUriUsingTree(uri, newId)
                : DocumentsContract.buildDocumentUri(AUTHORITY, newId));
            return out;
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; DocumentsProvider answers with the document's MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    private String createDocument(String parentDocumentId, String mimeType, String displayName)
            throws FileNotFoundException {
        // As the system's provider does, a "/" in the name stays in the name and leads nowhere.
        File file = new File(file(parentDocumentId), displayName.replace('/', '_'));
        try {
            // An existing name fails here; the system's provider picks a unique name instead, such
            // as "a (1).txt".
            boolean made = Document.MIME_TYPE_DIR.equals(mimeType) ? file.mkdirs() : file.createNewFile();
            if (!made) throw new FileNotFoundException("Not created: " + file);
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return id(file);
    }

    private String renameDocument(String documentId, String displayName) throws FileNotFoundException {
        File file = file(documentId);
        File target = new File(file.getParentFile(), displayName.replace('/', '_'));
        if (!file.renameTo(target)) throw new FileNotFoundException("Not renamed: " + file);
        return id(target);
    }

    private void deleteDocument(String documentId) throws FileNotFoundException {
        File file = file(documentId);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteDocument(id(child));
        }
        if (!file.delete()) throw new FileNotFoundException("Not deleted: " + file);
    }
}
