package app.ui;

// empty marker type
class EmptyHolder {

}
