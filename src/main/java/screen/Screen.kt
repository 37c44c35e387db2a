package screen

/** The post jobs' name for the app's routes (app.screen.ScreenRoute). */
typealias Screen = app.screen.ScreenRoute
