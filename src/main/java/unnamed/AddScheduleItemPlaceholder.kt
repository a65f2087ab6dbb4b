package unnamed

// view type 2 marks the "add schedule" entry
class AddScheduleItemPlaceholder : ViewTypeItem(2)
