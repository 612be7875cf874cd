package app.dialog

/** The dialogs' manager that Koin gives the screens. */
class DialogManager
