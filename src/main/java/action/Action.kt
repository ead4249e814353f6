package action

/**
 * An action a permission request runs when granted or denied (permission2.PermissionRequest).
 */
interface Action<T>
